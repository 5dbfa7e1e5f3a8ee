// Backend replacement: online (新媒体) jobs: the list of a category (its tabs, the sub-category strip, ad rows,
// paging), one job's detail (its page, company, sign-up state, applicants) and its favourite. Sign-up is
// DetailApi's resume_online; favourites are kept with the others in "favorites" (jtype "3").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.DetailApi.date;
import static backend.DetailApi.text;

final class OnlineApi {
    /** Jobs a page of a list holds (ad rows come on top of them). */
    static final int PAGE = 5;

    private OnlineApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        String base = s.settings.values.get("api_base_url");
        // indexNews: parentid a category (its jobs and those of the categories under it; "1" is every
        // online job), type_id a sub-category of it ("0" or none: all of them); category is the tabs,
        // each with its strip of sub-categories led by 全部. Recommended jobs first, then the newest;
        // the first page of an unfiltered list carries the ad rows at their positions.
        s.route("Api/index/get_jobs_online_list", r -> {
            JsonObject parent = st.find("online_categories", "id", r.get("parentid", ""));
            if (parent == null) {
                return Replies.fail("该分类不存在");
            }
            List<String> types = types(st, text(parent, "id"));
            String type = r.get("type_id", "");
            boolean all = type.isEmpty() || type.equals("0");
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonElement e : st.list("online_jobs")) {
                JsonObject o = e.getAsJsonObject();
                if (types.contains(text(o, "type_id")) && (all || type.equals(text(o, "type_id"))) && !"1".equals(text(o, "id_dis"))) {
                    jobs.add(o);
                }
            }
            jobs.sort(Comparator.comparingLong((JsonObject o) -> num(o, "prop")).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject o) -> num(o, "addtime")).reversed()));
            int page = Math.max(1, Integer.parseInt(r.get("p", "1")));
            int from = Math.min((page - 1) * PAGE, jobs.size());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : jobs.subList(from, Math.min(from + PAGE, jobs.size()))) {
                rows.add(row(st, s, o));
            }
            if (page == 1 && all && !rows.isEmpty()) {
                int placed = 0;
                for (JsonElement e : st.list("online_ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("adtype", "2");
                    m.put("aid", text(ad, "aid"));
                    m.put("content", DetailApi.url(s, text(ad, "content")));
                    m.put("explain_type", text(ad, "explain_type"));
                    m.put("url", text(ad, "url"));
                    rows.add(Math.min(ad.get("position").getAsInt() + placed++, rows.size()), m);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("category", tabs(st));
            d.put("jobsOnlineList", rows);
            return Replies.ok(d);
        });
        s.page("Mobile/Online/show", r -> {
            JsonObject o = st.find("online_jobs", "id", r.get("id", ""));
            if (o == null) {
                return PageApi.page("新媒体兼职", "<p>该职位不存在</p>");
            }
            return PageApi.page(text(o, "jobs_name"), "<h2>" + text(o, "jobs_name") + "</h2><p>" + text(o, "wage") + text(o, "unit")
                    + " · " + text(o, "type_name") + " · " + date(text(o, "stoptime")) + "截止</p><p>" + text(o, "contents") + "</p>");
        });
        // jobsDetails: the job, its employer, the user's sign-up (is_signup, reply_status) and favourite
        s.route("Api/index/get_jobs_online_info_app", r -> {
            JsonObject o = st.find("online_jobs", "id", r.get("aid", ""));
            if (o == null) {
                return Replies.fail("该职位不存在");
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            Map<String, Object> d = DetailApi.detail(st, s, user, "3", o);
            d.put("url", text(o, "url").isEmpty() ? base + "index.php?m=Mobile&c=Online&a=show&id=" + text(o, "id") : text(o, "url"));
            d.put("wage", text(o, "wage"));
            d.put("type_name", text(o, "type_name"));
            d.put("is_fav", d.get("is_favor"));
            d.put("is_signup", d.get("is_apply"));
            d.put("apply_count", String.valueOf(d.get("apply_count")));
            return Replies.ok(SystemApi.data("info", d));
        });
        // collNews: is_favor is the state the app shows: 1 removes the favourite, anything else adds it
        s.route("Api/index/jobs_favorites_online", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String aid = r.get("aid", "");
            if (st.find("online_jobs", "id", aid) == null) {
                return Replies.fail("该职位不存在");
            }
            JsonObject fav = DetailApi.favorite(st, user, "3", aid);
            if ("1".equals(r.get("is_favor"))) {
                if (fav != null) {
                    st.list("favorites").remove(fav);
                }
                return Replies.of(1, "已取消收藏", null);
            }
            if (fav == null) {
                fav = new JsonObject();
                fav.addProperty("did", String.valueOf(st.nextId("favorites", "did")));
                fav.addProperty("uid", DetailApi.uid(user));
                fav.addProperty("jtype", "3");
                fav.addProperty("jobs_id", aid);
                fav.addProperty("addtime", String.valueOf(DetailApi.now()));
                st.list("favorites").add(fav);
            }
            return Replies.of(1, "收藏成功", null);
        });
    }

    /** The tabs: the top categories and those just under them, each with its sub-categories after 全部 (id 0). */
    private static List<Map<String, Object>> tabs(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.list("online_categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject parent = st.find("online_categories", "id", text(c, "parentid"));
            if (!"0".equals(text(c, "parentid")) && (parent == null || !"0".equals(text(parent, "parentid")))) {
                continue;
            }
            List<Map<String, Object>> value = new ArrayList<>();
            value.add(option("0", "全部"));
            List<String> types = types(st, text(c, "id"));
            for (JsonElement t : st.list("online_types")) {
                if (types.contains(text(t.getAsJsonObject(), "id"))) {
                    value.add(option(text(t.getAsJsonObject(), "id"), text(t.getAsJsonObject(), "name")));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", text(c, "id"));
            m.put("name", text(c, "name"));
            m.put("value", value);
            out.add(m);
        }
        return out;
    }

    /** The sub-categories of a category and of every category under it. */
    private static List<String> types(Store st, String category) {
        List<String> cats = new ArrayList<>();
        cats.add(category);
        for (int i = 0; i < cats.size(); i++) {
            for (JsonElement e : st.list("online_categories")) {
                if (text(e.getAsJsonObject(), "parentid").equals(cats.get(i)) && !cats.contains(text(e.getAsJsonObject(), "id"))) {
                    cats.add(text(e.getAsJsonObject(), "id"));
                }
            }
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : st.list("online_types")) {
            if (cats.contains(text(e.getAsJsonObject(), "category"))) {
                out.add(text(e.getAsJsonObject(), "id"));
            }
        }
        return out;
    }

    private static Map<String, Object> option(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("isClick", "0");
        return m;
    }

    /** A job as the list shows it: pay with its unit, closing date, the employer's audit, tags. */
    private static Map<String, Object> row(Store st, BackendServer s, JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adtype", "1");
        m.put("id", text(o, "id"));
        m.put("jobs_name", text(o, "jobs_name"));
        m.put("small_img", DetailApi.url(s, text(o, "small_img")));
        m.put("wage", text(o, "wage") + text(o, "unit"));
        m.put("stoptime", date(text(o, "stoptime")) + "截止");
        m.put("audit_type", text(DetailApi.company(st, o), "audit_type"));
        m.put("prop", text(o, "prop").isEmpty() ? "0" : text(o, "prop"));
        m.put("refresh", text(o, "refresh").isEmpty() ? "0" : text(o, "refresh"));
        return m;
    }

    private static long num(JsonObject o, String key) {
        return text(o, key).matches("\\d+") ? Long.parseLong(text(o, key)) : 0;
    }
}
