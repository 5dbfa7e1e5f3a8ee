// Backend replacement: companies and evaluations. A company's page (its open jobs and latest
// evaluations), its job list and its evaluations; likes on evaluations; the tags and the evaluation a
// user gives a finished, settled job (kept against the application and folded into the company's score,
// raters and tag counts); the user's own evaluation of a job with the company's reply; the evaluations a
// user received and gave, with the user's replies to those received.
// An evaluation (list "evaluations") has evatype "2" when a user rates a company and "1" when a company
// rates a user; uid is the user, comuid the company, tags ids of "eval_tags", reply the other side's answer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.DetailApi.text;

final class CompanyApi {
    /** Rows a page of a company's jobs, its evaluations or a user's evaluations holds. */
    static final int PAGE = 5;
    /** Evaluations a company's page shows. */
    static final int SHOWN = 3;
    /** The word for each whole score, 1 to 5. */
    static final String[] WORDS = {"", "非常不满意", "不满意", "一般", "比较满意", "非常满意"};

    private CompanyApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // cInfo: the company, page p of its open jobs and its latest evaluations
        s.route("Api/Company/cominfo", r -> {
            JsonObject com = st.find("companies", "uid", r.get("comuid", ""));
            if (com == null) {
                return Replies.fail("该企业不存在");
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            List<JsonObject> jobs = jobs(st, text(com, "uid"));
            List<JsonObject> evals = evaluations(st, "2", "comuid", text(com, "uid"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", text(com, "uid"));
            for (String k : new String[]{"short_name", "companyname", "company_audit_cn", "audit_type", "trade_cn", "map_x",
                    "map_y", "address", "contents", "username", "geval_scores"}) {
                d.put(k, text(com, k));
            }
            d.put("audit", text(com, "company_audit"));
            d.put("comaudit", text(com, "company_audit"));
            d.put("company_logo", DetailApi.url(s, text(com, "company_logo")));
            d.put("percount", text(com, "geval_num"));
            d.put("jobscount", jobs.size());
            d.put("comevacount", evals.size());
            d.put("category_geval", tagCounts(com));
            d.put("list", jobRows(st, slice(jobs, page(r))));
            d.put("evaluation", views(st, s, evals.subList(0, Math.min(SHOWN, evals.size())), user));
            return Replies.ok(d);
        });
        // companyJobList: page p of the company's open jobs, tasks and online jobs, newest first
        s.route("api/CompanyProfile/jobslist_apply", r -> {
            JsonObject com = st.find("companies", "uid", r.get("comuid", ""));
            if (com == null) {
                return Replies.fail("该企业不存在");
            }
            List<JsonObject> jobs = jobs(st, text(com, "uid"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("jobscount", jobs.size());
            d.put("list", jobRows(st, slice(jobs, page(r))));
            return Replies.ok(d);
        });
        // companyEvaluation: page p of the evaluations users gave the company, newest first
        s.route("Api/Company/companyevaluation_apply", r -> {
            JsonObject com = st.find("companies", "uid", r.get("comuid", ""));
            if (com == null) {
                return Replies.fail("该企业不存在");
            }
            List<JsonObject> evals = evaluations(st, "2", "comuid", text(com, "uid"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("comevacount", evals.size());
            d.put("resevacount", 0);
            d.put("geval_scores", score(text(com, "geval_scores")));
            d.put("category_geval", tagCounts(com));
            d.put("evaluation", views(st, s, slice(evals, page(r)), st.user(r.get("token"), r.get("session_id"))));
            return Replies.ok(d);
        });
        // comLikes: is_like is the state the app shows; 1 takes the user's like back, anything else gives it
        s.route("api/Company/com_likes", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject e = st.find("evaluations", "id", r.get("eid", ""));
            if (e == null || !text(e, "evatype").equals(r.get("evatype", ""))) {
                return Replies.fail("评价不存在");
            }
            JsonObject like = like(st, e, user);
            boolean undo = "1".equals(r.get("is_like"));
            if (undo && like != null) {
                st.list("evaluation_likes").remove(like);
            } else if (!undo && like == null) {
                like = new JsonObject();
                like.addProperty("eid", text(e, "id"));
                like.addProperty("uid", DetailApi.uid(user));
                st.list("evaluation_likes").add(like);
            }
            return Replies.of(1, undo ? "已取消点赞" : "点赞成功", SystemApi.data("is_likes", undo ? 0 : 1));
        });
        // geval: the tags a user may give a company, for a good (4 or 5 stars) and a poor evaluation
        s.route("Api/Personal/get_CompanyGeval", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("good", tags(st, "good"));
            d.put("difference", tags(st, "difference"));
            return Replies.ok(d);
        });
        // star: the user's evaluation of a settled job (did); the application reads evaluated, and the
        // company's score, raters and tag counts take it in
        s.route("Api/Personal/add_CompanyEvaluation", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject a = st.find("applications", "did", r.get("did", ""));
            String jtype = r.get("jtype", "");
            if (a == null || !text(a, "uid").equals(DetailApi.uid(user))
                    || !jtype.isEmpty() && !text(a, "jtype").equals(kind(jtype))) {
                return Replies.fail("该报名不存在");
            }
            if ("1".equals(text(a, "evaluation_state"))) {
                return Replies.fail("您已评价过该兼职");
            }
            if (!"5".equals(text(a, "is_reply")) || !"1".equals(text(a, "pay_state"))) {
                return Replies.fail("结算完成后才能评价");
            }
            int stars = stars(r.get("geval_scores", ""));
            if (stars == 0) {
                return Replies.fail("请评价");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : r.get("geval_category", "").split(",")) {
                JsonObject tag = id.trim().isEmpty() ? null : st.find("eval_tags", "id", id.trim());
                if (tag != null && "company".equals(text(tag, "for")) && !chosen.contains(tag)) {
                    chosen.add(tag);
                } else if (!id.trim().isEmpty()) {
                    return Replies.fail("标签不存在");
                }
            }
            if (chosen.isEmpty()) {
                return Replies.fail("选择标签");
            }
            for (JsonObject tag : chosen) {
                if (!text(tag, "kind").equals(stars <= 3 ? "difference" : "good")) {
                    return Replies.fail("标签与评分不符");
                }
            }
            String comment = r.get("comment", "").trim();
            if (comment.isEmpty()) {
                return Replies.fail("请输入评价内容");
            }
            JsonObject com = DetailApi.company(st, DetailApi.record(st, text(a, "jtype"), text(a, "jobs_id")));
            if (com == null) {
                return Replies.fail("该企业不存在");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(st.nextId("evaluations", "id")));
            e.addProperty("evatype", "2");
            e.addProperty("did", text(a, "did"));
            e.addProperty("uid", DetailApi.uid(user));
            e.addProperty("comuid", text(com, "uid"));
            e.addProperty("jtype", text(a, "jtype"));
            e.addProperty("jobs_id", text(a, "jobs_id"));
            e.addProperty("geval_scores", stars);
            JsonArray ids = new JsonArray();
            for (JsonObject tag : chosen) {
                ids.add(tag.get("id"));
            }
            e.add("tags", ids);
            e.addProperty("comment", comment);
            e.addProperty("addtime", String.valueOf(DetailApi.now()));
            e.addProperty("reply", "");
            st.list("evaluations").add(e);
            DetailApi.setState(a, text(a, "is_reply"), text(a, "pay_state"), "1");
            rate(com, stars, chosen);
            return Replies.of(1, "评价成功", null);
        });
        // lookComment: the user's own evaluation of an application (jobid is the did), with the reply
        s.route("api/company/read_commit", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String type = r.get("type", "");
            for (JsonObject e : evaluations(st, "2", "uid", DetailApi.uid(user))) {
                if (text(e, "did").equals(r.get("jobid", "")) && (type.isEmpty() || text(e, "jtype").equals(kind(type)))) {
                    return Replies.ok(view(st, s, e, user));
                }
            }
            return Replies.fail("评价不存在");
        });
        // myCommentList: evatype 1 the evaluations companies gave the user, 2 those the user gave; with
        // both counts, and the user's score and tags from those received
        s.route("api/resume/resevaluation", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String evatype = r.get("evatype", "");
            if (!evatype.equals("1") && !evatype.equals("2")) {
                return Replies.fail("没有该类型的评价");
            }
            List<JsonObject> received = evaluations(st, "1", "uid", DetailApi.uid(user));
            List<JsonObject> given = evaluations(st, "2", "uid", DetailApi.uid(user));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("comevacount", given.size());
            d.put("resevacount", received.size());
            double sum = 0;
            Map<String, Map<String, Object>> counts = new LinkedHashMap<>();
            for (JsonObject e : received) {
                sum += e.get("geval_scores").getAsInt();
                for (JsonObject tag : tagsOf(st, e)) {
                    Map<String, Object> c = counts.computeIfAbsent(text(tag, "id"), k -> tagCount(tag, 0));
                    c.put("c_num", (int) c.get("c_num") + 1);
                }
            }
            d.put("geval_scores", received.isEmpty() ? 0 : score(String.format(Locale.ROOT, "%.1f", sum / received.size())));
            d.put("category_geval", new ArrayList<>(counts.values()));
            d.put("evaluation", views(st, s, slice(evatype.equals("1") ? received : given, page(r)), user));
            return Replies.ok(d);
        });
        // addCommentReply: the user's one reply to an evaluation a company gave them
        s.route("api/resume/resreply", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject e = st.find("evaluations", "id", r.get("eid", ""));
            if (e == null || !"1".equals(text(e, "evatype")) || !text(e, "uid").equals(DetailApi.uid(user))) {
                return Replies.fail("评价不存在");
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return Replies.fail("请输入回复内容");
            }
            if (!text(e, "reply").isEmpty()) {
                return Replies.fail("您已回复过该评价");
            }
            e.addProperty("reply", content);
            e.addProperty("replytime", String.valueOf(DetailApi.now()));
            return Replies.of(1, "回复成功", null);
        });
    }

    /** The company's open jobs, tasks and online jobs, newest first. */
    static List<JsonObject> jobs(Store st, String comuid) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] kind : DetailApi.KINDS) {
            for (JsonElement el : st.list(kind[2])) {
                JsonObject o = el.getAsJsonObject();
                if (text(o, "uid").equals(comuid) && !"1".equals(text(o, "id_dis"))) {
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(text(o, "addtime"))).reversed());
        return out;
    }

    static List<Map<String, Object>> jobRows(Store st, List<JsonObject> jobs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : jobs) {
            String[] kind = DetailApi.kindByAny(text(o, "jtype"));
            JsonObject com = DetailApi.company(st, o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("jobs_id", text(o, "id"));
            m.put("uid", text(o, "uid"));
            m.put("jtype", kind[1]);
            m.put("jtype_cn", kind[0].equals("1") ? "兼职" : kind[0].equals("2") ? "任务" : "新媒体");
            m.put("jobs_name", text(o, "jobs_name"));
            m.put("stoptime", DetailApi.date(text(o, "stoptime")) + "截止");
            m.put("company_audit", text(com, "company_audit"));
            m.put("company_audit_cn", text(com, "company_audit_cn"));
            m.put("district_cn", text(o, "district_cn"));
            m.put("sedate", text(o, "sedate"));
            // online jobs keep their pay as wage
            m.put("datewage", text(o, "datewage").isEmpty() ? text(o, "wage") : text(o, "datewage"));
            m.put("wage", text(o, "wage").isEmpty() ? text(o, "datewage") : text(o, "wage"));
            m.put("unit", text(o, "unit"));
            rows.add(m);
        }
        return rows;
    }

    /** The evaluations of one kind whose key (uid or comuid) is value, newest first. */
    static List<JsonObject> evaluations(Store st, String evatype, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : st.list("evaluations")) {
            JsonObject e = el.getAsJsonObject();
            if (text(e, "evatype").equals(evatype) && text(e, key).equals(value)) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> Long.parseLong(text(e, "addtime"))).reversed());
        return out;
    }

    static List<Map<String, Object>> views(Store st, BackendServer s, List<JsonObject> evals, JsonObject user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject e : evals) {
            out.add(view(st, s, e, user));
        }
        return out;
    }

    /**
     * An evaluation as the app shows it: the one who wrote it (comment_*), the other side who may reply
     * (reply_*), its job, tags, likes and whether this user likes it.
     */
    static Map<String, Object> view(Store st, BackendServer s, JsonObject e, JsonObject user) {
        JsonObject com = st.find("companies", "uid", text(e, "comuid"));
        JsonObject who = person(st, text(e, "uid"));
        boolean byUser = "2".equals(text(e, "evatype"));
        String comName = text(com, "short_name").isEmpty() ? text(com, "companyname") : text(com, "short_name");
        JsonObject job = DetailApi.record(st, text(e, "jtype"), text(e, "jobs_id"));
        int stars = e.get("geval_scores").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", text(e, "id"));
        m.put("evatype", text(e, "evatype"));
        m.put("jobs_id", text(e, "jobs_id"));
        m.put("jobs_name", text(job, "jobs_name"));
        m.put("jtype", DetailApi.kindByAny(text(e, "jtype"))[1]);
        m.put("datewage", text(job, "datewage").isEmpty() ? text(job, "wage") : text(job, "datewage"));
        m.put("unit", text(job, "unit"));
        m.put("geval_scores", stars);
        m.put("geval_scores_cn", WORDS[stars]);
        List<String> names = new ArrayList<>();
        for (JsonObject tag : tagsOf(st, e)) {
            names.add(text(tag, "value"));
        }
        m.put("geval_category_cn", names);
        m.put("comment", text(e, "comment"));
        m.put("addtime", DetailApi.date(text(e, "addtime")));
        m.put("comment_nickname", byUser ? text(who, "fullname") : comName);
        m.put("comment_avatars", byUser ? text(who, "avatars") : DetailApi.url(s, text(com, "company_logo")));
        m.put("reply_nickname", byUser ? comName : text(who, "fullname"));
        m.put("reply_avatars", byUser ? DetailApi.url(s, text(com, "company_logo")) : text(who, "avatars"));
        m.put("response_content", text(e, "reply"));
        m.put("reply_status", text(e, "reply").isEmpty() ? 0 : 1);
        int likes = 0;
        for (JsonElement el : st.list("evaluation_likes")) {
            if (text(el.getAsJsonObject(), "eid").equals(text(e, "id"))) {
                likes++;
            }
        }
        m.put("like_num", likes);
        m.put("is_like", user != null && like(st, e, user) != null ? 1 : 0);
        return m;
    }

    static JsonObject like(Store st, JsonObject e, JsonObject user) {
        for (JsonElement el : st.list("evaluation_likes")) {
            JsonObject l = el.getAsJsonObject();
            if (text(l, "eid").equals(text(e, "id")) && text(l, "uid").equals(DetailApi.uid(user))) {
                return l;
            }
        }
        return null;
    }

    /** A user by id, or the résumé of an applicant who has no account here. */
    static JsonObject person(Store st, String uid) {
        JsonObject who = st.find("users", "userid", uid);
        return who != null ? who : st.find("resumes", "uid", uid);
    }

    static List<JsonObject> tagsOf(Store st, JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : e.has("tags") ? e.getAsJsonArray("tags") : new JsonArray()) {
            JsonObject tag = st.find("eval_tags", "id", id.getAsString());
            if (tag != null) {
                out.add(tag);
            }
        }
        return out;
    }

    /** The tags for evaluating a company of one kind (good or difference), as id and value. */
    static List<Map<String, Object>> tags(Store st, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement el : st.list("eval_tags")) {
            JsonObject tag = el.getAsJsonObject();
            if ("company".equals(text(tag, "for")) && kind.equals(text(tag, "kind"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", tag.get("id").getAsInt());
                m.put("value", text(tag, "value"));
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> tagCount(JsonObject tag, int n) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("c_id", tag.get("id").getAsInt());
        c.put("c_name", text(tag, "value"));
        c.put("is_geval", "good".equals(text(tag, "kind")) ? 1 : 0);
        c.put("c_num", n);
        return c;
    }

    static JsonArray tagCounts(JsonObject com) {
        return com.has("category_geval") ? com.getAsJsonArray("category_geval") : new JsonArray();
    }

    /** Folds a new evaluation into the company's score (the mean over its raters), raters and tag counts. */
    static void rate(JsonObject com, int stars, List<JsonObject> tags) {
        int raters = text(com, "geval_num").isEmpty() ? 0 : Integer.parseInt(text(com, "geval_num"));
        double mean = (score(text(com, "geval_scores")) * raters + stars) / (raters + 1);
        com.addProperty("geval_scores", String.format(Locale.ROOT, "%.1f", mean));
        com.addProperty("geval_num", String.valueOf(raters + 1));
        if (!com.has("category_geval")) {
            com.add("category_geval", new JsonArray());
        }
        for (JsonObject tag : tags) {
            JsonObject count = null;
            for (JsonElement el : com.getAsJsonArray("category_geval")) {
                if (text(el.getAsJsonObject(), "c_id").equals(text(tag, "id"))) {
                    count = el.getAsJsonObject();
                }
            }
            if (count == null) {
                count = new JsonObject();
                count.addProperty("c_id", tag.get("id").getAsInt());
                count.addProperty("c_name", text(tag, "value"));
                count.addProperty("is_geval", "good".equals(text(tag, "kind")) ? 1 : 0);
                count.addProperty("c_num", 0);
                com.getAsJsonArray("category_geval").add(count);
            }
            count.addProperty("c_num", count.get("c_num").getAsInt() + 1);
        }
    }

    /** A whole score of 1 to 5 as the app sends it ("4.0"), else 0. */
    static int stars(String sent) {
        try {
            float f = Float.parseFloat(sent);
            return f >= 1 && f <= 5 && f == Math.round(f) ? Math.round(f) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static float score(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The jtype of applications ("1"/"2"/"3") that a jtype the app sends names, or "" for none. */
    static String kind(String jtype) {
        String[] kind = DetailApi.kindByAny(jtype);
        return kind == null ? "" : kind[0];
    }

    static int page(BackendServer.Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.get("p", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE, all.size());
        return all.subList(from, Math.min(from + PAGE, all.size()));
    }
}
