// Backend replacement: the signed-in user's applications (offline jobs by tab, online jobs and tasks by
// state; cancel, confirm the settlement, delete; one application's detail), favourites, job invitations,
// an employer's contact card and the recruiter app's download. Application states: DetailApi.state().
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.DetailApi.company;
import static backend.DetailApi.date;
import static backend.DetailApi.record;
import static backend.DetailApi.text;
import static backend.DetailApi.uid;

final class ApplicationsApi {
    /** Rows a page of these lists holds. */
    static final int PAGE = 10;

    private ApplicationsApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // jobs: offline applications; status "1" all, "2" signed up, "3" hired, "4" to settle, "5" done
        s.route("Api/Personal/jobs_apply", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String tab = r.get("status", "1");
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : mine(st, user, "1")) {
                if (tab.equals("1") || tab.equals(String.valueOf(Integer.parseInt(DetailApi.state(a)[0]) + 1))) {
                    rows.add(offlineRow(st, a));
                }
            }
            return Replies.ok(page(rows, r));
        });
        // jobsOnline / myTask: online and task applications; state "0" (or none) all, "1" to hire,
        // "2" to confirm, "3" done
        s.route("Api/Personal/jobs_online_four", r -> list(st, r, "3"));
        s.route("Api/Personal/jobs_task_news", r -> list(st, r, "2"));
        // clerJob: cancel an offline sign-up that the employer hasn't answered yet
        s.route("Api/Personal/per_job_apply_label", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = user == null ? null : own(st, user, r.get("did"), "1");
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "报名记录不存在");
            }
            return cancel(a);
        });
        // perOnlineTasksLabel: label "3" cancels an online or task sign-up (jtype online or tasks)
        s.route("Api/Personal/per_online_tasks_label", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String[] kind = DetailApi.kindByAny(r.get("jtype", ""));
            JsonObject a = user == null || kind == null ? null : own(st, user, r.get("did"), kind[0]);
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "报名记录不存在");
            }
            if (!"3".equals(r.get("label"))) {
                return Replies.fail("不支持的操作");
            }
            return cancel(a);
        });
        // cJob: the user confirms the employer's settlement of a job done on site
        s.route("Api/Personal/per_job_apply_pay", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            JsonObject a = user == null ? null : own(st, user, r.get("did"), "1");
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "报名记录不存在");
            }
            if (!"5".equals(text(a, "is_reply")) || "1".equals(text(a, "pay_state"))) {
                return Replies.fail("当前状态不能确认结算");
            }
            DetailApi.setState(a, "5", "1", text(a, "evaluation_state"));
            return Replies.of(1, "已确认结算", null);
        });
        // applyDe (offline jobs and tasks) and DeljobsOnline: remove a finished application from the lists
        s.route("Api/Personal/del_jobs_task", r -> delete(st, r, "1", "2"));
        s.route("Api/Personal/del_personal_jobs_online", r -> delete(st, r, "3"));
        // signUpInfo: one application (type jobs, online or tasks)
        s.route("api/resume/apply_detail", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String[] kind = DetailApi.kindByAny(r.get("type", ""));
            JsonObject a = user == null || kind == null ? null : own(st, user, r.get("did"), kind[0]);
            if (a == null) {
                return Replies.fail(user == null ? "请先登录" : "报名记录不存在");
            }
            JsonObject item = record(st, kind[0], text(a, "jobs_id"));
            JsonObject com = company(st, item);
            Map<String, Object> d = offlineRow(st, a);
            for (String k : new String[]{"wage", "contact", "lxtype", "lxtype_cn", "coninformation"}) {
                d.put(k, text(k.equals("wage") ? item : com, k));
            }
            d.put("resume_id", uid(user));
            d.put("apply_addtime", date(text(a, "addtime")));
            d.put("apply_content", text(a, "content"));
            d.put("categoryname", text(item, "type_name"));
            d.put("stoptime", date(text(item, "stoptime")));
            d.put("unit", text(item, "unit"));
            d.put("state", rowState(a));
            d.put("pay_state", Integer.parseInt(text(a, "pay_state")));
            d.put("evaluation_state", Integer.parseInt(text(a, "evaluation_state")));
            return Replies.ok(d);
        });
        // collJob / collMove: favourites of a kind (type 1 offline, 2 tasks, 3 online)
        s.route("Api/Personal/get_jobs_favorites", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.list("favorites")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject item = record(st, text(f, "jtype"), text(f, "jobs_id"));
                if (text(f, "uid").equals(uid(user)) && text(f, "jtype").equals(r.get("type", "")) && item != null) {
                    Map<String, Object> m = itemRow(st, text(f, "jtype"), item);
                    m.put("did", text(f, "did"));
                    rows.add(0, m);
                }
            }
            return Replies.ok(page(rows, r));
        });
        s.route("Api/Personal/del_jobs_favorites", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject f = st.find("favorites", "did", r.get("did", ""));
            if (f == null || !text(f, "uid").equals(uid(user)) || !text(f, "jtype").equals(r.get("type", ""))) {
                return Replies.fail("收藏不存在");
            }
            st.list("favorites").remove(f);
            return Replies.of(1, "已取消收藏", null);
        });
        // jobCo / companyInterview: the jobs employers invited the user to (jtype online, jobs or tasks;
        // jobCo sends none and lists offline jobs)
        s.route("Api/Personal/get_company_interview", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String[] kind = DetailApi.kindByAny(r.get("jtype", "1"));
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.list("interviews")) {
                JsonObject inv = e.getAsJsonObject();
                JsonObject item = record(st, text(inv, "jtype"), text(inv, "jobs_id"));
                if (text(inv, "uid").equals(uid(user)) && item != null && (kind == null || kind[0].equals(text(inv, "jtype")))) {
                    Map<String, Object> m = itemRow(st, text(inv, "jtype"), item);
                    m.put("did", text(inv, "did"));
                    m.put("jid", text(inv, "jobs_id"));
                    m.put("daotime", date(text(inv, "addtime")));
                    if ("3".equals(text(inv, "jtype"))) {
                        // an online job's row shows this as its pay
                        m.put("datewage", text(item, "wage") + text(item, "unit"));
                    }
                    rows.add(0, m);
                }
            }
            return Replies.ok(page(rows, r));
        });
        s.route("Api/Personal/del_jobs_interview", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject inv = st.find("interviews", "did", r.get("y_id", ""));
            if (inv == null || !text(inv, "uid").equals(uid(user))) {
                return Replies.fail("邀请不存在");
            }
            st.list("interviews").remove(inv);
            return Replies.of(1, "删除成功", null);
        });
        // getComContact: an employer's contact card, for a user who has signed up for one of its jobs
        // (that job, when jtype and jobs_id are given)
        s.route("Api/Company/get_com_contact", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject com = st.find("companies", "uid", r.get("com_uid", ""));
            String[] kind = DetailApi.kindByAny(r.get("jtype", ""));
            boolean known = false;
            for (JsonElement e : st.list("applications")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject item = record(st, text(a, "jtype"), text(a, "jobs_id"));
                known |= com != null && text(a, "uid").equals(uid(user)) && item != null && text(item, "uid").equals(text(com, "uid"))
                        && (kind == null || kind[0].equals(text(a, "jtype")) && text(a, "jobs_id").equals(r.get("jobs_id", "")));
            }
            if (!known) {
                return Replies.fail("报名该企业的职位后才能查看联系方式");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("logo", text(com, "company_logo"));
            d.put("wechat_code", DetailApi.url(s, text(com, "wechat_code")));
            for (String k : new String[]{"companyname", "geval_scores", "contact", "telephone", "weixin", "company_audit"}) {
                d.put(k, text(com, k));
            }
            d.put("category_geval", com.has("category_geval") ? com.get("category_geval") : new com.google.gson.JsonArray());
            return Replies.ok(d);
        });
        // visPu: the recruiter (商家版) app's latest version and download link
        s.route("Api/AppSystem/getComVersion", r -> {
            JsonObject v = st.object("com_versions").getAsJsonObject(r.get("type", ""));
            return v == null ? Replies.fail("没有该平台的版本") : Replies.ok(v);
        });
    }

    /** The user's applications of a kind that aren't deleted, newest first. */
    private static List<JsonObject> mine(Store st, JsonObject user, String jtype) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "uid").equals(uid(user)) && text(a, "jtype").equals(jtype) && !"1".equals(text(a, "deleted"))) {
                out.add(0, a);
            }
        }
        return out;
    }

    /** The user's own application with this did and kind, or null. */
    private static JsonObject own(Store st, JsonObject user, String did, String jtype) {
        for (JsonObject a : mine(st, user, jtype)) {
            if (text(a, "did").equals(did)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> cancel(JsonObject a) {
        if (!"0".equals(text(a, "is_reply"))) {
            return Replies.fail("当前状态不能取消报名");
        }
        DetailApi.setState(a, "3", "0", "0");
        a.addProperty("canceltime", String.valueOf(DetailApi.now()));
        return Replies.of(1, "已取消报名", null);
    }

    /** Removes a finished application (not hired, cancelled, absent or settled) of one of these kinds. */
    private static Map<String, Object> delete(Store st, BackendServer.Request r, String... kinds) {
        JsonObject user = st.user(r.get("token"), r.get("session_id"));
        if (user == null) {
            return Replies.fail("请先登录");
        }
        JsonObject a = null;
        for (String k : kinds) {
            a = a == null ? own(st, user, r.get("did"), k) : a;
        }
        if (a == null) {
            return Replies.fail("报名记录不存在");
        }
        if (text(a, "is_reply").matches("[01]") || "5".equals(text(a, "is_reply")) && !"1".equals(text(a, "pay_state"))) {
            return Replies.fail("报名进行中，不能删除");
        }
        a.addProperty("deleted", "1");
        return Replies.of(1, "删除成功", null);
    }

    private static Map<String, Object> list(Store st, BackendServer.Request r, String jtype) {
        JsonObject user = st.user(r.get("token"), r.get("session_id"));
        if (user == null) {
            return Replies.fail("请先登录");
        }
        String tab = r.get("state", "");
        List<Object> rows = new ArrayList<>();
        for (JsonObject a : mine(st, user, jtype)) {
            if (tab.isEmpty() || tab.equals("0") || tab.equals(DetailApi.state(a)[0])) {
                JsonObject item = record(st, jtype, text(a, "jobs_id"));
                Map<String, Object> m = itemRow(st, jtype, item);
                m.put("did", text(a, "did"));
                m.put("personal_uid", uid(user));
                m.put("resume_id", uid(user));
                m.put("fullname", text(user, "fullname"));
                m.put("apply_addtime", date(text(a, "addtime")));
                m.put("state", rowState(a));
                m.put("state_status", DetailApi.state(a)[1]);
                m.put("reply_status", DetailApi.state(a)[1]);
                m.put("wechat_num", text(st.find("online_signup", "id", text(a, "jobs_id")), "wechat_num"));
                m.put("apply_count", String.valueOf(DetailApi.applicants(st, jtype, text(a, "jobs_id")).size()));
                rows.add(m);
            }
        }
        return Replies.ok(page(rows, r));
    }

    /**
     * The state an online or task row shows: 0 to hire (cancel), 2 hired, 5 to settle, 1 settled (to
     * evaluate), 3 evaluated, 4 not hired, 6 cancelled or absent.
     */
    static int rowState(JsonObject a) {
        switch (text(a, "is_reply")) {
            case "0":
                return 0;
            case "1":
                return 2;
            case "2":
                return 4;
            case "5":
                return !"1".equals(text(a, "pay_state")) ? 5 : "1".equals(text(a, "evaluation_state")) ? 3 : 1;
            default:
                return 6;
        }
    }

    /** An offline application as the lists show it. */
    private static Map<String, Object> offlineRow(Store st, JsonObject a) {
        JsonObject item = record(st, text(a, "jtype"), text(a, "jobs_id"));
        Map<String, Object> m = itemRow(st, text(a, "jtype"), item);
        m.put("did", text(a, "did"));
        m.put("reply_status", DetailApi.state(a)[1]);
        for (String k : new String[]{"is_reply", "pay_state", "evaluation_state"}) {
            m.put(k, text(a, k));
        }
        m.put("is_dis", text(item, "id_dis").isEmpty() ? "0" : text(item, "id_dis"));
        return m;
    }

    /** A job, task or online job with its employer, as list rows show it. */
    private static Map<String, Object> itemRow(Store st, String jtype, JsonObject item) {
        JsonObject com = company(st, item);
        boolean stopped = "1".equals(text(item, "id_dis"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", text(item, "id"));
        m.put("jobs_id", text(item, "id"));
        for (String k : new String[]{"jobs_name", "nature", "category_cn", "district_cn", "sedate", "datewage", "unit", "wage",
                "type_name", "settlement_type", "settlement_type_cn", "prop"}) {
            m.put(k, text(item, k));
        }
        if ("3".equals(jtype)) {
            m.put("category_cn", text(item, "type_name"));
        }
        m.put("stoptime", date(text(item, "stoptime")));
        m.put("jtype", DetailApi.kindByAny(jtype)[1]);
        m.put("uid", text(com, "uid"));
        m.put("company_uid", text(com, "uid"));
        m.put("company_id", text(com, "uid"));
        m.put("company_name", text(com, "companyname"));
        m.put("short_name", text(com, "short_name"));
        m.put("company_audit", text(com, "company_audit"));
        m.put("company_audit_cn", text(com, "company_audit_cn"));
        m.put("audit_type", text(com, "audit_type"));
        m.put("username", text(com, "username"));
        m.put("telephone", text(com, "telephone"));
        m.put("lxfs", text(com, "coninformation"));
        m.put("is_dis", stopped ? 1 : 0);
        m.put("is_display", stopped ? 1 : 0);
        return m;
    }

    private static List<Object> page(List<Object> rows, BackendServer.Request r) {
        int from = (Math.max(1, Integer.parseInt(r.get("p", "1"))) - 1) * PAGE;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size()));
    }
}
