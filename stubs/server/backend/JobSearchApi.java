// Backend replacement: offline jobs by city, filters and keyword, the city picker, the filter groups of the
// job searches, the global search's choice of tab, new-media search and jobs near a position.
// A job's place is its city, district and area ids (seed "cities": province > city > district > area); the
// app sends a place as "province.city[.district[.area]]", where an empty or 0 part means any.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.DetailApi.text;

final class JobSearchApi {
    /** Jobs a page holds. */
    static final int PAGE = 10;
    /** How far (km) a job counts as near a position. */
    static final double NEAR_KM = 50;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private JobSearchApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // city: the picker's list (cities under a province, by pinyin) and the hot cities
        s.route("Api/index/get_city_list", r -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement e : st.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject parent = st.find("cities", "id", text(c, "parentid"));
                if (parent != null && "0".equals(text(parent, "parentid"))) {
                    cities.add(c);
                }
            }
            cities.sort(Comparator.comparing((JsonObject c) -> text(c, "spell")));
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> hot = new ArrayList<>();
            for (JsonObject c : cities) {
                list.add(map("id", text(c, "id"), "categoryname", text(c, "categoryname"), "parentid", text(c, "parentid")));
                if ("1".equals(text(c, "hot"))) {
                    hot.add(map("cityid", text(c, "id"), "categoryname", text(c, "categoryname"), "parentid", text(c, "parentid")));
                }
            }
            return Replies.ok(map("city_list", list, "city_hot", hot));
        });
        // offlinePartTimeList: the offline list by place, filters and keyword, or (lnglat given) the jobs near it,
        // nearest first; page 1 carries the list's ads at their places
        s.route("Api/index/wx_index", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            double[] here = lnglat(r.get("lnglat", ""));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("jobs")) {
                JsonObject job = e.getAsJsonObject();
                if (matches(st, job, r) && jobHas(job, r.get("search", "").trim()) && (here == null || distance(here, job) <= NEAR_KM)) {
                    found.add(job);
                }
            }
            sort(found, r.get("sort", ""), here);
            int p = Math.max(1, Integer.parseInt(r.get("p", "1")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject job : page(found, p)) {
                rows.add(row(st, user, job, here));
            }
            if (p == 1) {
                for (JsonElement e : st.list("offline_ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    int at = ad.get("position").getAsInt();
                    if (at <= rows.size()) {
                        Map<String, Object> m = map("adtype", "2", "id", "", "aid", text(ad, "aid"), "explain_type", text(ad, "explain_type"),
                                "url", text(ad, "url"), "title", text(ad, "title"));
                        m.put("content", DetailApi.url(s, text(ad, "content")));
                        rows.add(at, m);
                    }
                }
            }
            return Replies.ok(map("jobs_list", rows));
        });
        // serch: the offline jobs matching the keyword (name or type) and the filters
        s.route("Api/index/wx_jobs_search", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String search = r.get("search", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("jobs")) {
                JsonObject job = e.getAsJsonObject();
                if (matches(st, job, r) && jobHas(job, search)) {
                    found.add(job);
                }
            }
            sort(found, r.get("sort", ""), null);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject job : page(found, Math.max(1, Integer.parseInt(r.get("p", "1"))))) {
                rows.add(row(st, user, job, null));
            }
            return Replies.ok(rows);
        });
        // allType: the kind with the most matches for the keyword (jobs, then online, then tasks on a tie)
        s.route("api/index/search_count", r -> {
            String search = r.get("search", "").trim();
            if (search.isEmpty()) {
                return Replies.fail("请输入搜索内容");
            }
            int jobs = 0;
            int online = 0;
            int tasks = 0;
            for (JsonElement e : st.list("jobs")) {
                jobs += jobHas(e.getAsJsonObject(), search) ? 1 : 0;
            }
            for (JsonElement e : st.list("online_jobs")) {
                online += onlineHas(e.getAsJsonObject(), search) ? 1 : 0;
            }
            for (JsonElement e : st.list("tasks")) {
                tasks += text(e.getAsJsonObject(), "jobs_name").contains(search) ? 1 : 0;
            }
            String jtype = jobs >= online && jobs >= tasks ? "jobs" : online >= tasks ? "online" : "tasks";
            return Replies.ok(map("jtype", jtype, "jobs", jobs, "online", online, "tasks", tasks));
        });
        // indexSearchNews: online jobs matching the keyword, of any of the types chosen ("wen,yu,void", 0 or
        // empty = any), newest first or (sort 2) best paid first
        s.route("Api/index/get_online_search", r -> {
            String search = r.get("search", "").trim();
            List<String> types = new ArrayList<>();
            for (String t : r.get("type_id", "").split(",")) {
                if (!t.trim().isEmpty() && !"0".equals(t.trim()) && !"null".equals(t.trim())) {
                    types.add(t.trim());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("online_jobs")) {
                JsonObject o = e.getAsJsonObject();
                if (onlineHas(o, search) && (types.isEmpty() || types.contains(text(o, "type_id")))) {
                    found.add(o);
                }
            }
            found.sort("2".equals(r.get("sort"))
                    ? Comparator.comparing((JsonObject o) -> new BigDecimal(text(o, "wage"))).reversed()
                    : Comparator.comparing((JsonObject o) -> Long.parseLong(text(o, "addtime"))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : page(found, Math.max(1, Integer.parseInt(r.get("p", "1"))))) {
                Map<String, Object> m = map("adtype", "1", "id", text(o, "id"), "jobs_name", text(o, "jobs_name"),
                        "small_img", DetailApi.url(s, text(o, "small_img")), "wage", text(o, "wage") + text(o, "unit"),
                        "stoptime", date(text(o, "stoptime"), "MM-dd"));
                m.put("audit_type", text(DetailApi.company(st, o), "audit_type"));
                m.put("prop", text(o, "prop").isEmpty() ? "0" : text(o, "prop"));
                m.put("refresh", fresh(o) ? "1" : "0");
                rows.add(m);
            }
            return Replies.ok(map("category", new ArrayList<>(), "jobsOnlineList", rows));
        });
        // mapJobs: the jobs near the position, nearest first; with no position, every job that has one
        s.route("Api/index/wx_map_jobs", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            double[] here = lnglat(r.get("lnglat", ""));
            String search = r.get("search", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("jobs")) {
                JsonObject job = e.getAsJsonObject();
                if (lnglat(text(job, "map_x") + "," + text(job, "map_y")) != null && jobHas(job, search)
                        && (here == null || distance(here, job) <= NEAR_KM)) {
                    found.add(job);
                }
            }
            sort(found, "", here);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject job : found) {
                Map<String, Object> m = row(st, user, job, here);
                m.put("company_logo", DetailApi.url(s, text(DetailApi.company(st, job), "company_logo")));
                rows.add(m);
            }
            return Replies.ok(rows);
        });
    }

    /**
     * The offline filters for a reply of get_job_search: the areas of the place asked (its first entry the
     * whole city, or the whole country), the job types and the requirement groups; and the new-media groups.
     */
    static void addJobFilters(Store st, BackendServer.Request r, Map<String, Object> data) {
        String[] place = r.get("citycategory", "").split("\\.");
        JsonObject city = place.length > 1 && !any(place[1]) ? st.find("cities", "id", place[1]) : null;
        List<Map<String, Object>> areas = new ArrayList<>();
        areas.add(map("id", 0, "categoryname", city == null ? "全国" : "全" + text(city, "categoryname"), "value", new ArrayList<>()));
        for (JsonObject district : city == null ? new ArrayList<JsonObject>() : children(st, text(city, "id"))) {
            List<Map<String, Object>> value = new ArrayList<>();
            List<JsonObject> parts = children(st, text(district, "id"));
            if (!parts.isEmpty()) {
                value.add(map("id", 0, "val", "全" + text(district, "categoryname")));
            }
            for (JsonObject part : parts) {
                value.add(map("id", Integer.parseInt(text(part, "id")), "val", text(part, "categoryname")));
            }
            areas.add(map("id", Integer.parseInt(text(district, "id")), "categoryname", text(district, "categoryname"), "value", value));
        }
        data.put("city_list", areas);
        List<Map<String, Object>> types = new ArrayList<>();
        for (JsonElement e : st.list("job_categories")) {
            JsonObject c = e.getAsJsonObject();
            types.add(map("id", c.get("id").getAsInt(), "categoryname", text(c, "categoryname"), "parentid", text(c, "parentid"),
                    "spell", text(c, "spell"), "selected", 0));
        }
        data.put("jobs_type", types);
        JsonObject filters = st.object("job_filters");
        data.put("requirement", filters.getAsJsonArray("requirement"));
        data.put("online_type", filters.getAsJsonArray("online_type"));
        data.put("online_sort", filters.getAsJsonArray("online_sort"));
    }

    /** Whether the job is in the place and passes the filters of the request (0, empty and sex 3 mean any). */
    private static boolean matches(Store st, JsonObject job, BackendServer.Request r) {
        String[] place = r.get("city", "").split("\\.");
        String[] keys = {null, "city", "district", "area"};
        for (int i = 1; i < Math.min(place.length, keys.length); i++) {
            if (!any(place[i]) && !place[i].equals(text(job, keys[i]))) {
                return false;
            }
        }
        if (!any(place[0]) && (place.length < 2 || any(place[1]))
                && !place[0].equals(text(st.find("cities", "id", text(job, "city")), "parentid"))) {
            return false;
        }
        String category = r.get("category", "");
        if (!any(category) && !category.equals(text(job, "category"))) {
            return false;
        }
        String topclass = r.get("topclass", "");
        if (!any(topclass) && !topclass.equals(text(job, "topclass"))) {
            return false;
        }
        String settlement = r.get("settlement_type", "");
        if (!any(settlement) && !settlement.equals(text(job, "settlement_type"))) {
            return false;
        }
        // a job open to either sex (3) suits anyone
        String sex = r.get("sex", "");
        if (!any(sex) && !"3".equals(sex) && !sex.equals(text(job, "sex")) && !"3".equals(text(job, "sex"))) {
            return false;
        }
        // 企业保障: 1 a certified company, 2 the company pays first (the job's guarantee)
        String audit = r.get("company_audit", "");
        if ("1".equals(audit)) {
            return "1".equals(text(DetailApi.company(st, job), "company_audit"));
        }
        return !"2".equals(audit) || "1".equals(text(job, "guarantee"));
    }

    /** Orders the jobs: 1 newest, 2 best paid, 3 most viewed; else nearest (a position given) or recommended then latest refreshed. */
    private static void sort(List<JsonObject> jobs, String sort, double[] here) {
        Comparator<JsonObject> order;
        switch (sort) {
            case "1":
                order = Comparator.comparing((JsonObject j) -> Long.parseLong(text(j, "addtime"))).reversed();
                break;
            case "2":
                order = Comparator.comparing((JsonObject j) -> new BigDecimal(text(j, "datewage"))).reversed();
                break;
            case "3":
                order = Comparator.comparing((JsonObject j) -> Long.parseLong(text(j, "click"))).reversed();
                break;
            default:
                order = here != null ? Comparator.comparing((JsonObject j) -> distance(here, j))
                        : Comparator.comparing((JsonObject j) -> "1".equals(text(j, "prop")) ? 0 : 1)
                        .thenComparing(Comparator.comparing((JsonObject j) -> Long.parseLong(text(j, "refresh"))).reversed());
        }
        jobs.sort(order.thenComparing(j -> Integer.parseInt(text(j, "id"))));
    }

    /** A job row as the offline lists read it, with the user's favourite and (a position given) its distance. */
    private static Map<String, Object> row(Store st, JsonObject user, JsonObject job, double[] here) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adtype", "1");
        for (String k : new String[]{"id", "uid", "jobs_name", "nature", "category", "category_cn", "district", "district_cn",
                "datewage", "unit", "settlement_type", "settlement_type_cn", "sedate", "map_x", "map_y", "map_cn"}) {
            m.put(k, text(job, k));
        }
        JsonObject company = DetailApi.company(st, job);
        m.put("companyname", text(company, "companyname"));
        m.put("audit_type", text(company, "audit_type"));
        m.put("company_audit", company == null ? "0" : text(company, "company_audit"));
        m.put("company_audit_cn", company == null ? "未认证" : text(company, "company_audit_cn"));
        m.put("prop", text(job, "prop").isEmpty() ? "0" : text(job, "prop"));
        m.put("refresh", fresh(job) ? "1" : "0");
        m.put("refreshtime", date(text(job, "refresh"), "yyyy-MM-dd") + "更新");
        m.put("stoptime", date(text(job, "stoptime"), "yyyy-MM-dd"));
        m.put("map_range", here == null ? "" : String.format("%.1fkm", distance(here, job)));
        m.put("is_favor", user != null && DetailApi.favorite(st, user, "1", text(job, "id")) != null ? 1 : 0);
        return m;
    }

    private static boolean jobHas(JsonObject job, String search) {
        return text(job, "jobs_name").contains(search) || text(job, "category_cn").contains(search);
    }

    private static boolean onlineHas(JsonObject o, String search) {
        return text(o, "jobs_name").contains(search) || text(o, "type_name").contains(search);
    }

    /** Refreshed (or added) within three days. */
    private static boolean fresh(JsonObject o) {
        String t = text(o, "refresh").isEmpty() ? text(o, "addtime") : text(o, "refresh");
        return t.matches("\\d+") && DetailApi.now() - Long.parseLong(t) < 3 * 86400;
    }

    private static List<JsonObject> children(Store st, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("cities")) {
            if (parent.equals(text(e.getAsJsonObject(), "parentid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean any(String part) {
        return part == null || part.trim().isEmpty() || "0".equals(part.trim());
    }

    /** "经度,纬度" as {lng, lat}, or null. */
    private static double[] lnglat(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from the position to the job's place (far away when it has none). */
    static double distance(double[] here, JsonObject job) {
        double[] there = lnglat(text(job, "map_x") + "," + text(job, "map_y"));
        if (there == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(there[1] - here[1]);
        double dLng = Math.toRadians(there[0] - here[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(here[1])) * Math.cos(Math.toRadians(there[1]))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static <T> List<T> page(List<T> rows, int p) {
        int from = (p - 1) * PAGE;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    private static String date(String unix, String pattern) {
        return unix.matches("\\d+") ? DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochSecond(Long.parseLong(unix))) : unix;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
