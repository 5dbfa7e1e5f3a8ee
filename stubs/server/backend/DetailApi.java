// Backend replacement: job and task details, favourites, sign-up (offline jobs and tasks by jid, online
// jobs by aid, with the WeChat code some online jobs ask for), recommendations, who enrolled and reports.
// An application's state lives in its record of "applications" (see state()).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetailApi {
    /** Applicants a page of gplist holds, and how many a detail shows. */
    static final int PAGE = 10;
    static final int SHOWN = 5;
    /** A cancelled sign-up blocks a new one for the same job this long (tasks and online jobs: a day). */
    static final long CANCEL_BLOCK = 3 * 24 * 3600;
    static final long CANCEL_BLOCK_ONLINE = 24 * 3600;
    /** The kinds of job: jtype of their records and applications, the name the app uses, their list. */
    static final String[][] KINDS = {{"1", "jobs", "jobs"}, {"2", "tasks", "tasks"}, {"3", "online", "online_jobs"}};

    private DetailApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("Api/index/wx_jobs_info", r -> {
            JsonObject job = st.find("jobs", "id", r.get("jid", ""));
            if (job == null) {
                return Replies.fail("该职位不存在");
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            viewed(st, user, "1", job);
            Map<String, Object> d = detail(st, s, user, "1", job);
            for (String k : new String[]{"category_cn", "district_cn", "sedate", "unit", "settlement_type_cn", "sex_cn",
                    "amount", "g_date", "g_time", "map_cn", "map_x", "map_y"}) {
                d.put(k, text(job, k));
            }
            // the stored height is a label ("不限", "165cm以上"); the app wants the number, 0 for none
            String height = text(job, "height").replaceAll("\\D", "");
            d.put("height", height.isEmpty() ? "0" : height);
            return Replies.ok(d);
        });
        s.route("Api/index/get_jobs_task_info", r -> {
            JsonObject task = st.find("tasks", "id", r.get("jid", ""));
            if (task == null) {
                return Replies.fail("该任务不存在");
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            viewed(st, user, "2", task);
            Map<String, Object> d = detail(st, s, user, "2", task);
            d.put("stoptime", date(text(task, "stoptime")));
            d.put("lxfs", text(company(st, task), "lxtype_cn"));
            JsonArray steps = new JsonArray();
            JsonArray stored = task.has("task_step") ? task.getAsJsonArray("task_step") : new JsonArray();
            for (int i = 0; i < stored.size(); i++) {
                JsonObject step = stored.get(i).getAsJsonObject().deepCopy();
                JsonArray img = new JsonArray();
                for (JsonElement e : step.has("img") ? step.getAsJsonArray("img") : new JsonArray()) {
                    img.add(url(s, e.getAsString()));
                }
                for (JsonElement e : st.list("task_step_images")) {
                    JsonObject o = e.getAsJsonObject();
                    if (text(o, "task_id").equals(text(task, "id")) && text(o, "step").equals(String.valueOf(i + 1))) {
                        for (JsonElement p : o.getAsJsonArray("img")) {
                            img.add(url(s, p.getAsString()));
                        }
                    }
                }
                step.add("img", img);
                steps.add(step);
            }
            d.put("task_step", steps);
            return Replies.ok(d);
        });
        // is_favor is the state the app shows: 1 removes the favourite, anything else adds it. The jid is
        // of the job or the task whose page the user last opened with this id (offline jobs by default).
        s.route("Api/index/jobs_favorites", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String jid = r.get("jid", "");
            String jtype = lastViewed(st, user, jid, "1", "2");
            if (record(st, jtype, jid) == null) {
                return Replies.fail("该职位不存在");
            }
            JsonObject fav = favorite(st, user, jtype, jid);
            if ("1".equals(r.get("is_favor"))) {
                if (fav != null) {
                    st.list("favorites").remove(fav);
                }
                return Replies.of(1, "已取消收藏", null);
            }
            if (fav == null) {
                fav = new JsonObject();
                fav.addProperty("did", String.valueOf(st.nextId("favorites", "did")));
                fav.addProperty("uid", uid(user));
                fav.addProperty("jtype", jtype);
                fav.addProperty("jobs_id", jid);
                fav.addProperty("addtime", String.valueOf(now()));
                st.list("favorites").add(fav);
            }
            return Replies.of(1, "收藏成功", null);
        });
        // jobApply: an offline job or a task (whichever page the user last opened with this id)
        s.route("Api/Personal/resume_apply", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String jid = r.get("jid", "");
            String jtype = lastViewed(st, user, jid, "1", "2");
            return apply(st, s, user, jtype, jid, r.get("content", ""));
        });
        // applyNews: an online job; one that asks for the user's WeChat code answers 5 until it is uploaded,
        // and the sign-up then hands over the code to quote and the WeChat number to add
        s.route("Api/Personal/resume_online", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String aid = r.get("aid", "");
            JsonObject rule = st.find("online_signup", "id", aid);
            if (rule != null && "1".equals(text(rule, "need_wechat_code")) && st.find("online_jobs", "id", aid) != null
                    && profileComplete(user) && live(st, user, "3", aid) == null && wechatCode(st, user).isEmpty()) {
                return Replies.of(5, "请先上传您的微信二维码", null);
            }
            Map<String, Object> reply = apply(st, s, user, "3", aid, r.get("content", ""));
            if ((int) reply.get("status") == 1 && rule != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> d = (Map<String, Object>) reply.get("data");
                d.put("code", text(rule, "code"));
                d.put("wechat_num", text(rule, "wechat_num"));
            }
            return reply;
        });
        // recommendJobList: open jobs of the kind asked (jobs, tasks or online) that the user hasn't applied to
        s.route("Api/Index/getRecomList", r -> {
            if ("article".equals(r.get("jtype"))) {
                return ArticleApi.recommendForArticle(st);
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String[] kind = kindByName(r.get("jtype", ""));
            if (kind == null) {
                return Replies.fail("没有该类型");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.list(kind[2])) {
                JsonObject o = e.getAsJsonObject();
                if (user != null && live(st, user, kind[0], text(o, "id")) != null || "1".equals(text(o, "id_dis"))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "uid", "jobs_name", "small_img", "type_name", "wage", "district_cn",
                        "datewage", "nature", "category_cn", "settlement_type", "settlement_type_cn", "unit", "sedate"}) {
                    m.put(k, text(o, k));
                }
                JsonObject com = company(st, o);
                m.put("jtype", kind[1]);
                m.put("audit_type", text(com, "audit_type"));
                m.put("company_audit", text(com, "company_audit"));
                m.put("company_audit_cn", text(com, "company_audit_cn"));
                m.put("prop", text(o, "prop").isEmpty() ? "0" : text(o, "prop"));
                m.put("refresh", "0");
                m.put("stoptime", date(text(o, "stoptime")) + "截止");
                m.put("addtime", date(text(o, "addtime")));
                m.put("is_favor", user != null && favorite(st, user, kind[0], text(o, "id")) != null ? "1" : "0");
                list.add(m);
            }
            return Replies.ok(SystemApi.data("list", list));
        });
        // gplist: who signed up for a job (jtype as the detail gave it), newest first, a page at a time
        s.route("api/index/gplist", r -> {
            if (st.user(r.get("token"), r.get("session_id")) == null) {
                return Replies.fail("请先登录");
            }
            String[] kind = kindByAny(r.get("jtype", ""));
            if (kind == null || record(st, kind[0], r.get("jid", "")) == null) {
                return Replies.fail("该职位不存在");
            }
            List<Map<String, Object>> all = applicants(st, kind[0], r.get("jid", ""));
            int from = (Math.max(1, Integer.parseInt(r.get("p", "1"))) - 1) * PAGE;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("apply_count", all.size());
            d.put("apply_list", all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
            return Replies.ok(d);
        });
        // report reasons for a job or task (reportlist) and for an evaluation (evalreport, signed in)
        s.route("Api/AppSystem/reportlist", r -> Replies.ok(st.list("report_types")));
        s.route("api/AppSystem/evalreport", r -> st.user(r.get("token"), r.get("session_id")) == null
                ? Replies.fail("请先登录") : Replies.ok(st.list("evalreport_types")));
        s.route("Api/Member/addReport", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String[] kind = kindByAny(r.get("jtype", ""));
            if (kind == null || record(st, kind[0], r.get("jobs_id", "")) == null) {
                return Replies.fail("举报的职位不存在");
            }
            String problem = reportProblem(st, "report_types", r);
            if (problem != null) {
                return Replies.fail(problem);
            }
            JsonObject rep = report(st, user, r, "reports");
            rep.addProperty("jtype", kind[0]);
            rep.addProperty("jobs_id", r.get("jobs_id", ""));
            rep.addProperty("channel_type", r.get("channel_type", ""));
            return Replies.of(1, "举报成功", null);
        });
        s.route("api/AppSystem/addEvalreport", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (r.get("evaluation_id", "").isEmpty() || r.get("type", "").isEmpty()) {
                return Replies.fail("举报的评价不存在");
            }
            // type 3: an article's comment
            if ("3".equals(r.get("type")) && st.find("article_comments", "id", r.get("evaluation_id")) == null) {
                return Replies.fail("评论不存在");
            }
            // type 1: a user's evaluation of a company (company pages); 2: one a company gave the user
            if (r.get("type").matches("[12]") && !text(st.find("evaluations", "id", r.get("evaluation_id")), "evatype")
                    .equals("1".equals(r.get("type")) ? "2" : "1")) {
                return Replies.fail("举报的评价不存在");
            }
            String problem = reportProblem(st, "evalreport_types", r);
            if (problem != null) {
                return Replies.fail(problem);
            }
            JsonObject rep = report(st, user, r, "eval_reports");
            rep.addProperty("type", r.get("type"));
            rep.addProperty("evaluation_id", r.get("evaluation_id"));
            return Replies.of(1, "举报成功", null);
        });
    }

    /** What the job, task and online job details share: company, sign-up state, favourite, applicants. */
    static Map<String, Object> detail(Store st, BackendServer s, JsonObject user, String jtype, JsonObject item) {
        JsonObject com = company(st, item);
        String id = text(item, "id");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"id", "uid", "jtype", "jobs_name", "nature", "datewage", "unit", "contents"}) {
            d.put(k, text(item, k));
        }
        d.put("addtime", date(text(item, "addtime")));
        d.put("stoptime", date(text(item, "stoptime")));
        d.put("id_dis", text(item, "id_dis").isEmpty() ? "0" : text(item, "id_dis"));
        d.put("prop", text(item, "prop").isEmpty() ? "0" : text(item, "prop"));
        d.put("refresh", "0");
        d.put("company_id", text(com, "uid"));
        d.put("companyname", text(com, "companyname"));
        d.put("short_name", text(com, "short_name"));
        d.put("company_logo", text(com, "company_logo"));
        d.put("company_audit", text(com, "company_audit"));
        d.put("audit_type", text(com, "audit_type"));
        d.put("username", text(com, "username"));
        d.put("contact", text(com, "contact"));
        d.put("telephone", text(com, "telephone"));
        d.put("lxtype", text(com, "lxtype"));
        d.put("lxtype_cn", text(com, "lxtype_cn"));
        d.put("coninformation", text(com, "coninformation"));
        d.put("company_geval_scores", text(com, "geval_scores"));
        d.put("jobs_completed_count", text(com, "jobs_completed_count"));
        d.put("category_geval", com != null && com.has("category_geval") ? com.get("category_geval") : new JsonArray());
        JsonObject mine = user == null ? null : live(st, user, jtype, id);
        d.put("is_apply", mine == null ? 0 : 1);
        d.put("did", mine == null ? "" : text(mine, "did"));
        JsonObject last = user == null ? null : latest(st, user, jtype, id);
        d.put("reply_status", last == null ? "" : state(last)[1]);
        d.put("is_favor", user != null && favorite(st, user, jtype, id) != null ? 1 : 0);
        List<Map<String, Object>> applicants = applicants(st, jtype, id);
        d.put("apply_count", applicants.size());
        d.put("apply_list", applicants.subList(0, Math.min(SHOWN, applicants.size())));
        return d;
    }

    /** Signs the user up for a job, task or online job; the reply carries the sign-up adverts. */
    private static Map<String, Object> apply(Store st, BackendServer s, JsonObject user, String jtype, String id, String content) {
        JsonObject item = record(st, jtype, id);
        if (item == null) {
            return Replies.fail("该职位不存在");
        }
        if ("1".equals(text(item, "id_dis"))) {
            return Replies.fail("该职位已停止招聘");
        }
        if (!profileComplete(user)) {
            return Replies.of(2, "请完善资料", null);
        }
        if (live(st, user, jtype, id) != null) {
            return Replies.of(3, "您已报名过该职位", null);
        }
        JsonObject last = latest(st, user, jtype, id);
        boolean offline = "1".equals(jtype);
        if (last != null && now() - Long.parseLong(text(last, "canceltime").isEmpty() ? "0" : text(last, "canceltime"))
                < (offline ? CANCEL_BLOCK : CANCEL_BLOCK_ONLINE)) {
            return Replies.of(4, offline ? "取消报名后三天内不能重复报名该职位" : "取消报名后24小时内不能重复报名该职位", null);
        }
        JsonObject a = new JsonObject();
        a.addProperty("did", String.valueOf(st.nextId("applications", "did")));
        a.addProperty("uid", uid(user));
        a.addProperty("jobs_id", id);
        a.addProperty("jtype", jtype);
        a.addProperty("content", content);
        a.addProperty("addtime", String.valueOf(now()));
        setState(a, "0", "0", "0");
        st.list("applications").add(a);
        List<Object> adv = new ArrayList<>();
        for (JsonElement e : st.list("signup_ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("content", url(s, text(ad, "content")));
            adv.add(ad);
        }
        return Replies.of(1, "报名成功", SystemApi.data("adv", adv));
    }

    /**
     * The state of an application: is_reply ("0" signed up, "1" hired, "2" not hired, "3" cancelled,
     * "4" absent, "5" on site), pay_state and evaluation_state ("0"/"1"). It gives status, the list the
     * application sits in (offline: 1 signed up, 2 hired, 3 to settle, 4 done; tasks and online: 1 to
     * hire, 2 to confirm, 3 done; 0 none of these), and the label the app shows.
     */
    static String[] state(JsonObject a) {
        String reply = text(a, "is_reply");
        boolean paid = "1".equals(text(a, "pay_state"));
        boolean rated = "1".equals(text(a, "evaluation_state"));
        boolean offline = "1".equals(text(a, "jtype"));
        switch (reply) {
            case "0":
                return new String[]{"1", offline ? "已报名" : "待录取"};
            case "1":
                return new String[]{"2", offline ? "已录用" : "待确认"};
            case "2":
                return new String[]{"0", "未录用"};
            case "3":
                return new String[]{"0", "已取消"};
            case "4":
                return new String[]{"0", "未到岗"};
            default:
                if (!paid) {
                    return new String[]{offline ? "3" : "2", "待结算"};
                }
                return new String[]{offline ? "4" : "3", rated ? "已评价" : "待评价"};
        }
    }

    static void setState(JsonObject a, String reply, String pay, String eva) {
        a.addProperty("is_reply", reply);
        a.addProperty("pay_state", pay);
        a.addProperty("evaluation_state", eva);
        a.addProperty("status", state(a)[0]);
    }

    /** The user's applications to this job, task or online job, oldest first (those removed from the lists too). */
    static List<JsonObject> applications(Store st, JsonObject user, String jtype, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "uid").equals(uid(user)) && text(a, "jtype").equals(jtype) && text(a, "jobs_id").equals(id)) {
                out.add(a);
            }
        }
        return out;
    }

    static JsonObject latest(Store st, JsonObject user, String jtype, String id) {
        List<JsonObject> all = applications(st, user, jtype, id);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The user's application to this job that isn't cancelled, or null. */
    static JsonObject live(Store st, JsonObject user, String jtype, String id) {
        for (JsonObject a : applications(st, user, jtype, id)) {
            if (!"3".equals(text(a, "is_reply"))) {
                return a;
            }
        }
        return null;
    }

    /** Everyone signed up (not cancelled) for a job, newest first, with their name and avatar. */
    static List<Map<String, Object>> applicants(Store st, String jtype, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.list("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (!text(a, "jtype").equals(jtype) || !text(a, "jobs_id").equals(id) || "3".equals(text(a, "is_reply"))) {
                continue;
            }
            JsonObject who = st.find("users", "userid", text(a, "uid"));
            if (who == null) {
                who = st.find("resumes", "uid", text(a, "uid"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resume_id", text(a, "uid"));
            m.put("fullname", text(who, "fullname"));
            m.put("avatars", text(who, "avatars"));
            m.put("apply_addtime", date(text(a, "addtime")));
            out.add(0, m);
        }
        return out;
    }

    static JsonObject favorite(Store st, JsonObject user, String jtype, String id) {
        for (JsonElement e : st.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (text(f, "uid").equals(uid(user)) && text(f, "jtype").equals(jtype) && text(f, "jobs_id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** Remembers the detail a signed-in user opened, which tells a job from a task of the same id. */
    private static void viewed(Store st, JsonObject user, String jtype, JsonObject item) {
        if (user == null) {
            return;
        }
        JsonObject v = null;
        for (JsonElement e : st.list("viewed")) {
            if (text(e.getAsJsonObject(), "uid").equals(uid(user))) {
                v = e.getAsJsonObject();
            }
        }
        if (v == null) {
            v = new JsonObject();
            v.addProperty("uid", uid(user));
            st.list("viewed").add(v);
        }
        v.addProperty("jtype", jtype);
        v.addProperty("id", text(item, "id"));
    }

    /** The kind (of those given) of the detail with this id that the user last opened, else the first. */
    private static String lastViewed(Store st, JsonObject user, String id, String... kinds) {
        for (JsonElement e : st.list("viewed")) {
            JsonObject v = e.getAsJsonObject();
            if (text(v, "uid").equals(uid(user)) && text(v, "id").equals(id)) {
                for (String k : kinds) {
                    if (k.equals(text(v, "jtype"))) {
                        return k;
                    }
                }
            }
        }
        return kinds[0];
    }

    /** Why a report can't be taken (a reason of the list is required, the text 1 to 140 characters), or null. */
    private static String reportProblem(Store st, String reasons, BackendServer.Request r) {
        if (st.find(reasons, "id", r.get("report_type", "")) == null) {
            return "请选择举报类型";
        }
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            return "请输入详细内容";
        }
        if (content.codePointCount(0, content.length()) > 140) {
            return "详细内容不能超过140字";
        }
        return null;
    }

    private static JsonObject report(Store st, JsonObject user, BackendServer.Request r, String list) {
        JsonObject rep = new JsonObject();
        rep.addProperty("id", String.valueOf(st.nextId(list, "id")));
        rep.addProperty("uid", uid(user));
        rep.addProperty("report_type", r.get("report_type"));
        rep.addProperty("tel", r.get("tel", ""));
        rep.addProperty("content", r.get("content", "").trim());
        rep.addProperty("img", r.get("img", ""));
        rep.addProperty("addtime", String.valueOf(now()));
        st.list(list).add(rep);
        return rep;
    }

    private static boolean profileComplete(JsonObject user) {
        return !text(user, "fullname").trim().isEmpty();
    }

    /** The user's WeChat code: set on the profile, else the last one uploaded. */
    static String wechatCode(Store st, JsonObject user) {
        return text(user, "wechat_code");
    }

    static JsonObject record(Store st, String jtype, String id) {
        String[] kind = kindByAny(jtype);
        return kind == null ? null : st.find(kind[2], "id", id);
    }

    static JsonObject company(Store st, JsonObject item) {
        return st.find("companies", "uid", text(item, "uid"));
    }

    /** The kind named by jtype "1"/"2"/"3" or "jobs"/"tasks"/"online". */
    static String[] kindByAny(String jtype) {
        for (String[] k : KINDS) {
            if (k[0].equals(jtype) || k[1].equals(jtype)) {
                return k;
            }
        }
        return null;
    }

    static String[] kindByName(String name) {
        for (String[] k : KINDS) {
            if (k[1].equals(name)) {
                return k;
            }
        }
        return null;
    }

    static String uid(JsonObject user) {
        return user.get("userid").getAsString();
    }

    static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** A unix time as the app shows dates (yyyy-MM-dd, Beijing time); anything else as it is. */
    static String date(String unix) {
        if (!unix.matches("\\d{9,11}")) {
            return unix;
        }
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.of("Asia/Shanghai"))
                .format(Instant.ofEpochSecond(Long.parseLong(unix)));
    }

    /** The address of a stored file: the server's own file route and its path. */
    static String url(BackendServer s, String path) {
        return path.isEmpty() || path.startsWith("http") ? path
                : s.settings.values.get("api_base_url") + "index.php?m=Api&c=Upload&a=show&file=" + path;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
