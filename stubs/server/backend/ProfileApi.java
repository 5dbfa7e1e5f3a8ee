// Backend replacement: the signed-in user's profile and resume (wx_index, save_resume, education options, WeChat
// code, links and attachments), job intentions, real-name verification, the Mine tab's ad banner and its click
// report, and the resume share (app_share, url_type 6). Uploads themselves are UploadApi's.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {
    /** Links a resume may hold. */
    static final int MAX_RESUME_URLS = 5;
    /** Intentions (jobs, online and tasks together) a user may pick. */
    static final int MAX_INTENTIONS = 5;
    /** Verification submissions a user may make; past it the reply names the e-mail to write to (status 2). */
    static final int MAX_AUTH_SUBMITS = 3;
    /** The fields that make up the resume's completeness, 10% each (the tenth is having an intention). */
    private static final String[] COMPLETE = {"avatars", "fullname", "sex", "birthdate", "education", "height", "addess", "weixin", "specialty"};
    private static final String[] INTENTIONS = {"jobs", "online", "tasks"};

    private ProfileApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("Api/Personal/wx_index", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            return user == null ? Replies.fail("请先登录") : Replies.ok(resume(st, user));
        });
        s.route("Api/Personal/save_resume", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (!DetailApi.text(user, "pid").equals(r.get("pid", ""))) {
                return Replies.fail("简历不存在");
            }
            String name = r.get("fullname", "").trim();
            String height = r.get("height", "").trim();
            String education = r.get("education", "");
            if (name.isEmpty()) {
                return Replies.fail("请输入姓名");
            }
            if (birth(r.get("birthdate", "")) == null) {
                return Replies.fail("请选择出生日期");
            }
            if (!r.get("sex", "").matches("[12]")) {
                return Replies.fail("请选择性别");
            }
            if (!height.isEmpty() && (!height.matches("\\d{1,3}") || Integer.parseInt(height) <= 130 || Integer.parseInt(height) >= 250)) {
                return Replies.fail("身高须在130cm至250cm之间");
            }
            if (!education.isEmpty() && educationName(st, education) == null) {
                return Replies.fail("请选择学历");
            }
            user.addProperty("fullname", name);
            user.addProperty("education_cn", education.isEmpty() ? "" : educationName(st, education));
            for (String k : new String[]{"birthdate", "sex", "education", "city", "addess", "specialty", "weixin"}) {
                user.addProperty(k, r.get(k, "").trim());
            }
            user.addProperty("height", height);
            return Replies.of(1, "保存成功", null);
        });
        s.route("Api/member/get_education", r -> Replies.ok(st.list("education")));
        s.route("api/Personal/del_wechat_code", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (DetailApi.text(user, "wechat_code").isEmpty()) {
                return Replies.fail("您还没有上传微信二维码");
            }
            user.addProperty("wechat_code", "");
            return Replies.of(1, "删除成功", null);
        });
        s.route("Api/Personal/add_resume_url", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            String url = r.get("url", "").trim();
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (!url.matches("(?i)https?://\\S+")) {
                return Replies.fail("请输入正确的链接地址");
            }
            String uid = DetailApi.text(user, "userid");
            if (owned(st, "resume_urls", uid).size() >= MAX_RESUME_URLS) {
                return Replies.fail("作品链接最多添加" + MAX_RESUME_URLS + "个");
            }
            JsonObject link = new JsonObject();
            link.addProperty("id", st.nextId("resume_urls", "id"));
            link.addProperty("userid", uid);
            link.addProperty("url", url);
            st.list("resume_urls").add(link);
            return Replies.of(1, "添加成功", null);
        });
        s.route("Api/Personal/del_resume_url", r -> remove(st, r, "resume_urls", "链接不存在"));
        s.route("Api/Personal/del_resume_img", r -> remove(st, r, "resume_imgs", "附件不存在"));
        // the three option lists, each option marked is_dis 1 when its id is among the ids sent
        s.route("Api/Personal/get_intention_jobs", r -> {
            Map<String, Object> reply = Replies.ok(options(st, "jobs", r.get("intention_jobs_id", "")));
            reply.put("online", options(st, "online", r.get("intention_online_id", "")));
            reply.put("tasks", options(st, "tasks", r.get("intention_tasks_id", "")));
            return reply;
        });
        s.route("Api/Personal/save_intention_jobs", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (!DetailApi.text(user, "pid").equals(r.get("pid", ""))) {
                return Replies.fail("简历不存在");
            }
            int total = 0;
            for (String kind : INTENTIONS) {
                for (String id : ids(r.get("intention_" + kind + "_id", ""))) {
                    if (optionName(st, kind, id) == null) {
                        return Replies.fail("意向类别不存在");
                    }
                    total++;
                }
            }
            if (total == 0) {
                return Replies.fail("请选择");
            }
            if (total > MAX_INTENTIONS) {
                return Replies.fail("最多可选" + MAX_INTENTIONS + "个");
            }
            for (String kind : INTENTIONS) {
                user.addProperty("intention_" + kind + "_id", String.join(",", ids(r.get("intention_" + kind + "_id", ""))));
            }
            return Replies.of(1, "保存成功", null);
        });
        s.route("Api/Personal/get_member_authentication", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject auth = st.find("authentications", "userid", DetailApi.text(user, "userid"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", auth == null ? "0" : DetailApi.text(auth, "status"));
            if (auth != null) {
                for (String k : new String[]{"reason_msg", "real_name", "id_card"}) {
                    d.put(k, DetailApi.text(auth, k));
                }
                for (String k : new String[]{"cardImgis", "cardImgthe", "cardImghold"}) {
                    d.put(k, UploadApi.showPath(s, DetailApi.text(auth, k)));
                    d.put(k + "Path", DetailApi.text(auth, k));
                }
            }
            return Replies.ok(d);
        });
        s.route("Api/Personal/add_member_authentication", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String uid = DetailApi.text(user, "userid");
            JsonObject auth = st.find("authentications", "userid", uid);
            String status = auth == null ? "0" : DetailApi.text(auth, "status");
            if (status.equals("1")) {
                return Replies.fail("您已通过实名认证");
            }
            if (status.equals("2")) {
                return Replies.fail("您的实名认证正在审核中");
            }
            if (auth != null && auth.get("submits").getAsInt() >= MAX_AUTH_SUBMITS) {
                return Replies.of(2, "已超过验证次数上限", SystemApi.data("email", st.object("authentication_service").get("email").getAsString()));
            }
            if (r.get("real_name", "").trim().isEmpty()) {
                return Replies.fail("请输入姓名");
            }
            if (!r.get("id_card", "").trim().matches("\\d{17}[\\dXx]")) {
                return Replies.fail("请输入正确的身份证号");
            }
            String[] cards = {"cardImgis", "cardImgthe", "cardImghold"};
            String[] missing = {"请上传身份证正面照片", "请上传身份证反面照片", "请上传手持身份证照片"};
            for (int i = 0; i < cards.length; i++) {
                String name = r.get(cards[i], "");
                if (!name.startsWith("card/" + uid + "_") || !UploadApi.stored(name)) {
                    return Replies.fail(missing[i]);
                }
            }
            if (auth == null) {
                auth = new JsonObject();
                auth.addProperty("userid", uid);
                auth.addProperty("submits", 0);
                st.list("authentications").add(auth);
            }
            auth.addProperty("real_name", r.get("real_name").trim());
            auth.addProperty("id_card", r.get("id_card").trim());
            for (String k : cards) {
                auth.addProperty(k, r.get(k));
            }
            auth.addProperty("status", "2");
            auth.addProperty("reason_msg", "");
            auth.addProperty("submits", auth.get("submits").getAsInt() + 1);
            return Replies.of(1, "提交成功，请等待审核", null);
        });
        s.route("Api/Personal/adperson", r -> Replies.ok(SystemApi.data("adperson", st.list("adperson"))));
    }

    /** The resume share (app_share url_type 6, aid the sharer's own resume id; FriendsApi routes it here). */
    static Map<String, Object> resumeShare(Store st, BackendServer.Request r) {
        JsonObject user = st.userByToken(r.get("token"));
        if (user == null) {
            return Replies.fail("请先登录");
        }
        if (!DetailApi.text(user, "pid").equals(r.get("aid", ""))) {
            return Replies.fail("简历不存在");
        }
        JsonObject tpl = st.object("resume_share");
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String type : new String[]{"wx", "qq"}) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("type", type);
            e.put("url", tpl.get("url").getAsString() + DetailApi.text(user, "pid"));
            e.put("title", DetailApi.text(user, "fullname") + "的兼职简历");
            e.put("bacgimg", DetailApi.text(user, "avatars"));
            e.put("content", tpl.get("content").getAsString());
            e.put("gh", "");
            e.put("wap_url", "");
            entries.add(e);
        }
        return Replies.ok(entries);
    }

    /** The resume as UserInfoResponse.DataBean reads it. */
    static Map<String, Object> resume(Store st, JsonObject user) {
        String uid = DetailApi.text(user, "userid");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"pid", "fullname", "sex", "birthdate", "addess", "city", "height", "education", "education_cn",
                "weixin", "specialty", "avatars", "wechat_code", "background_img", "authentication", "user_money", "user_point"}) {
            d.put(k, DetailApi.text(user, k));
        }
        LocalDate birth = birth(DetailApi.text(user, "birthdate"));
        d.put("age", (birth == null ? 0 : Period.between(birth, LocalDate.now()).getYears()) + "岁");
        boolean intention = false;
        for (String kind : INTENTIONS) {
            List<String> names = new ArrayList<>();
            for (String id : ids(DetailApi.text(user, "intention_" + kind + "_id"))) {
                names.add(optionName(st, kind, id));
            }
            intention |= !names.isEmpty();
            d.put("intention_" + kind, names);
            d.put("intention_" + kind + "_id", DetailApi.text(user, "intention_" + kind + "_id"));
        }
        int filled = intention ? 1 : 0;
        for (String k : COMPLETE) {
            filled += DetailApi.text(user, k).isEmpty() ? 0 : 1;
        }
        d.put("complete_percent", String.valueOf(filled * 10));
        List<Map<String, Object>> urls = new ArrayList<>();
        for (JsonObject o : owned(st, "resume_urls", uid)) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", o.get("id").getAsInt());
            u.put("url", DetailApi.text(o, "url"));
            urls.add(u);
        }
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (JsonObject o : owned(st, "resume_imgs", uid)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id").getAsInt());
            for (String k : new String[]{"img", "miximg", "audit"}) {
                m.put(k, DetailApi.text(o, k));
            }
            imgs.add(m);
        }
        d.put("resume_url", urls);
        d.put("resume_img", imgs);
        return d;
    }

    /** Deletes the user's own record aid from the list. */
    private static Map<String, Object> remove(Store st, BackendServer.Request r, String list, String missing) {
        JsonObject user = st.user(r.get("token"), r.get("session_id"));
        if (user == null) {
            return Replies.fail("请先登录");
        }
        for (JsonObject o : owned(st, list, DetailApi.text(user, "userid"))) {
            if (DetailApi.text(o, "id").equals(r.get("aid", ""))) {
                st.list(list).remove(o);
                return Replies.of(1, "删除成功", null);
            }
        }
        return Replies.fail(missing);
    }

    /** The records of a list that belong to the user. */
    static List<JsonObject> owned(Store st, String list, String userid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            if (DetailApi.text(e.getAsJsonObject(), "userid").equals(userid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<Map<String, Object>> options(Store st, String kind, String chosen) {
        List<String> picked = ids(chosen);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.object("intention_options").getAsJsonArray(kind)) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", DetailApi.text(e.getAsJsonObject(), "id"));
            o.put("categoryname", DetailApi.text(e.getAsJsonObject(), "categoryname"));
            o.put("is_dis", picked.contains(DetailApi.text(e.getAsJsonObject(), "id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static String optionName(Store st, String kind, String id) {
        for (JsonElement e : st.object("intention_options").getAsJsonArray(kind)) {
            if (DetailApi.text(e.getAsJsonObject(), "id").equals(id)) {
                return DetailApi.text(e.getAsJsonObject(), "categoryname");
            }
        }
        return null;
    }

    private static String educationName(Store st, String id) {
        JsonObject o = st.find("education", "id", id);
        return o == null ? null : DetailApi.text(o, "value");
    }

    /** The distinct ids of a comma list. */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(list.split(","))) {
            if (!id.trim().isEmpty() && !out.contains(id.trim())) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** A birth date as the app writes it (y-M-d, not zero-padded), not in the future; else null. */
    static LocalDate birth(String date) {
        String[] p = date.trim().split("-");
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
