// Backend replacement: the home feed (index), its sections' next batch, the new-user red packet, the
// special topic lists, the share task, and the ad click counter.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    /** Items a home section shows, and articles a page of the feed holds. */
    static final int SECTION = 3;
    static final int ARTICLES = 6;
    /** Points that the first share of a day earns. */
    static final int SHARE_POINTS = 10;

    private HomeApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Map<String, Integer> batches = new HashMap<>();
        s.route("Api/index/index", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            int page = Math.max(1, Integer.parseInt(r.get("p", "1")));
            JsonObject ads = st.object("home");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("article_list", articles(st, user, page));
            for (String k : new String[]{"nav_list", "show_index_ads", "notice", "adnotice", "adtasks", "adtaskspic", "adjobs", "activity_list"}) {
                d.put(k, ads.get(k));
            }
            d.put("task_list", listed(st, "tasks", 0, SECTION));
            d.put("jobs_list", listed(st, "jobs", 0, SECTION));
            d.put("online_list", listed(st, "online_jobs", 0, SECTION));
            List<Map<String, String>> specials = new ArrayList<>();
            for (JsonElement e : st.list("specials")) {
                specials.add(fields(e.getAsJsonObject(), "id", "title"));
            }
            d.put("special", specials);
            JsonObject packet = user == null ? null : st.find("allowances", "uid", user.get("userid").getAsString());
            boolean unclaimed = packet != null && !packet.get("claimed").getAsBoolean();
            d.put("new_tips_money", unclaimed ? "1" : "0");
            d.put("money", unclaimed ? packet.get("money").getAsString() : "0");
            List<Map<String, String>> suggest = user == null ? new ArrayList<>() : suggestions(st, user);
            d.put("jobs_suggest", suggest);
            d.put("jsstatus", suggest.isEmpty() ? "0" : "1");
            return Replies.ok(d);
        });
        // a section title's 换一批: the next items of that kind, in turn
        s.route("api/index/getpjg", r -> {
            String list = "jobs".equals(r.get("jtype")) ? "jobs" : "tasks".equals(r.get("jtype")) ? "tasks"
                    : "online".equals(r.get("jtype")) ? "online_jobs" : null;
            if (list == null) {
                return Replies.fail("类型错误");
            }
            int size = st.list(list).size();
            int from;
            synchronized (batches) {
                from = batches.merge(list, SECTION, Integer::sum) % Math.max(1, size);
            }
            List<Map<String, Object>> batch = new ArrayList<>();
            for (int i = 0; i < Math.min(SECTION, size); i++) {
                batch.addAll(listed(st, list, (from + i) % size, 1));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", batch);
            return Replies.ok(d);
        });
        // the new user's red packet: its money goes into the wallet once
        s.route("Api/index/get_allowance", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject packet = st.find("allowances", "uid", user.get("userid").getAsString());
            if (packet == null || packet.get("claimed").getAsBoolean()) {
                return Replies.fail("红包已领取");
            }
            packet.addProperty("claimed", true);
            WalletApi.addMoney(st, user, "新人红包", new BigDecimal(packet.get("money").getAsString()));
            return Replies.of(1, "领取成功，已存入钱包", null);
        });
        s.route("api/JobsSpecial/index", r -> {
            JsonObject special = st.find("specials", "id", r.get("id", ""));
            if (special == null) {
                return Replies.fail("专题不存在");
            }
            int page = Math.max(1, Integer.parseInt(r.get("p", "1")));
            JsonArray pool = special.getAsJsonArray("jobs");
            List<Map<String, String>> jobs = new ArrayList<>();
            for (int i = (page - 1) * ARTICLES; i < Math.min(page * ARTICLES, pool.size()); i++) {
                jobs.add(poolItem(st, pool.get(i).getAsJsonObject()));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", special.get("id").getAsString());
            d.put("titlie", special.get("title").getAsString());
            d.put("banner", special.get("banner").getAsString());
            d.put("jobspool", jobs);
            return Replies.ok(d);
        });
        // the first share of a day earns points
        s.route("Api/Systemtask/share_task", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String today = java.time.LocalDate.now().toString();
            if (today.equals(user.has("share_day") ? user.get("share_day").getAsString() : "")) {
                return Replies.fail("今日分享任务已完成");
            }
            user.addProperty("share_day", today);
            WalletApi.addPoints(st, user, "分享任务", SHARE_POINTS);
            return Replies.of(1, "分享成功，获得" + SHARE_POINTS + "职豆", null);
        });
        s.route("spot/ad", r -> {
            st.list("visits").add(SystemApi.visit(r, "ad"));
            return Replies.ok(null);
        });
    }

    /** Rows of a job list as the home sections show them, with the company's audit. */
    static List<Map<String, Object>> listed(Store st, String list, int from, int count) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray all = st.list(list);
        for (int i = from; i < Math.min(from + count, all.size()); i++) {
            JsonObject job = all.get(i).getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : job.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    row.put(e.getKey(), e.getValue().getAsString());
                }
            }
            JsonObject company = st.find("companies", "uid", job.get("uid").getAsString());
            row.put("company_audit", company == null ? "0" : company.get("company_audit").getAsString());
            row.put("company_audit_cn", company == null ? "未认证" : company.get("company_audit_cn").getAsString());
            row.put("is_favor", 0);
            out.add(row);
        }
        return out;
    }

    private static List<Map<String, Object>> articles(Store st, JsonObject user, int page) {
        List<JsonObject> approved = new ArrayList<>();
        for (JsonElement e : st.list("articles")) {
            if ("1".equals(e.getAsJsonObject().get("audit").getAsString())) {
                approved.add(e.getAsJsonObject());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * ARTICLES; i < Math.min(page * ARTICLES, approved.size()); i++) {
            JsonObject a = approved.get(i);
            Map<String, Object> row = new LinkedHashMap<>(fields(a, "id", "title", "likes", "content", "small_img", "click"));
            row.put("width", a.get("width").getAsInt());
            row.put("height", a.get("height").getAsInt());
            row.put("is_adv", "0");
            row.put("is_likes", ArticleApi.liked(st.list("article_likes"), "aid", a.get("id").getAsString(), user) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    /** For a user who has applied for nothing yet, the first three jobs. */
    private static List<Map<String, String>> suggestions(Store st, JsonObject user) {
        List<Map<String, String>> out = new ArrayList<>();
        if (st.find("applications", "uid", user.get("userid").getAsString()) != null) {
            return out;
        }
        for (JsonElement e : st.list("jobs")) {
            JsonObject job = e.getAsJsonObject();
            if (out.size() < 3) {
                Map<String, String> m = fields(job, "jobs_name");
                m.put("jtype", "jobs");
                m.put("jobs_id", job.get("id").getAsString());
                out.add(m);
            }
        }
        return out;
    }

    /** A special topic's entry: the job, task or online job it names. */
    private static Map<String, String> poolItem(Store st, JsonObject ref) {
        String jtype = ref.get("jtype").getAsString();
        JsonObject job = st.find(jtype.equals("jobs") ? "jobs" : jtype.equals("tasks") ? "tasks" : "online_jobs", "id", ref.get("jobs_id").getAsString());
        Map<String, String> m = fields(job, "uid", "jobs_name", "stoptime", "sedate", "district_cn");
        m.put("jtype", jtype);
        m.put("stoptime", DetailApi.date(m.get("stoptime")) + "截止");
        m.put("jobs_id", job.get("id").getAsString());
        m.put("datewage", job.has("datewage") ? job.get("datewage").getAsString() : job.get("wage").getAsString());
        m.put("jtype_cn", jtype.equals("jobs") ? "线下兼职" : jtype.equals("tasks") ? "任务" : "新媒体");
        JsonObject company = st.find("companies", "uid", job.get("uid").getAsString());
        m.put("company_audit", company == null ? "0" : company.get("company_audit").getAsString());
        m.put("company_audit_cn", company == null ? "未认证" : company.get("company_audit_cn").getAsString());
        return m;
    }

    static Map<String, String> fields(JsonObject o, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, o.has(k) ? o.get(k).getAsString() : "");
        }
        return m;
    }
}
