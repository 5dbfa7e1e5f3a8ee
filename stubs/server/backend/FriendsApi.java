// Backend replacement: friends and invitations (friend requests and their answers, phone contacts that are
// users, the invitation ranking, what the app shares, the SMS check before re-binding WeChat). Other users of
// the platform whom these screens show are in the seed's "people"; the signed-in accounts are in "users".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FriendsApi {
    /** Points-ranking rows and ticker lines that point_sort answers. */
    static final int RANKING = 10;
    static final int TICKER = 5;

    private FriendsApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        String base = s.settings.values.get("api_base_url");
        // requests to the signed-in user, newest first
        s.route("Api/member/friends_apply_list", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : st.list("friend_requests")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject from = account(st, "userid", DetailApi.text(q, "apply_uid"));
                if (DetailApi.text(q, "uid").equals(DetailApi.text(user, "userid")) && from != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("apply_uid", DetailApi.text(from, "userid"));
                    m.put("apply_username", DetailApi.text(from, "username"));
                    m.put("apply_fullname", DetailApi.text(from, "fullname"));
                    m.put("apply_state", DetailApi.text(q, "state"));
                    m.put("photo_img", DetailApi.text(from, "avatars"));
                    list.add(0, m);
                }
            }
            return Replies.ok(list);
        });
        // state 1 accepts (both become friends), 2 refuses; a request is answered once
        s.route("Api/member/apply_state", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String state = r.get("state", "");
            if (!state.equals("1") && !state.equals("2")) {
                return Replies.fail("参数错误");
            }
            JsonObject q = request(st, user, r.get("apply_username", ""));
            if (q == null) {
                return Replies.fail("好友申请不存在");
            }
            if (!DetailApi.text(q, "state").equals("0")) {
                return Replies.fail("该申请已处理");
            }
            q.addProperty("state", state);
            if (state.equals("1")) {
                befriend(st, DetailApi.text(user, "userid"), DetailApi.text(q, "apply_uid"));
                befriend(st, DetailApi.text(q, "apply_uid"), DetailApi.text(user, "userid"));
                return Replies.of(1, "已添加对方为好友", null);
            }
            return Replies.of(1, "已拒绝", null);
        });
        s.route("Api/member/del_friends_apply", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject q = request(st, user, r.get("apply_username", ""));
            if (q == null) {
                return Replies.fail("好友申请不存在");
            }
            st.list("friend_requests").remove(q);
            return Replies.of(1, "删除成功", null);
        });
        // bindMobile: whether a phone contact's number has an account (then its user name), else an SMS invitation
        s.route("Api/member/IsMobile", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            String mobile = r.get("mobile", "").replaceAll("[^0-9]", "").replaceFirst("^86(1\\d{10})$", "$1");
            if (!mobile.matches("1\\d{10}")) {
                return Replies.fail("手机号格式不正确");
            }
            JsonObject owner = account(st, "mobile", mobile);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_mobile", owner == null ? 0 : 1);
            d.put("username", owner == null ? "" : DetailApi.text(owner, "username"));
            d.put("sms_txt", owner == null ? "我在用兼职找兼职赚钱，注册时填写我的邀请码" + DetailApi.text(user, "userid")
                    + "，一起来吧：" + inviteUrl(base, DetailApi.text(user, "userid")) : "");
            return Replies.ok(d);
        });
        // addContacts: a friend request from the signed-in user to the account of that user name
        s.route("Api/member/add_contacts", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            JsonObject to = account(st, "username", r.get("username", ""));
            if (to == null) {
                return Replies.fail("该用户不存在");
            }
            String me = DetailApi.text(user, "userid");
            if (DetailApi.text(to, "userid").equals(me)) {
                return Replies.fail("不能添加自己为好友");
            }
            if (friends(st, me, DetailApi.text(to, "userid"))) {
                return Replies.fail("你们已经是好友");
            }
            for (JsonElement e : st.list("friend_requests")) {
                JsonObject q = e.getAsJsonObject();
                if (DetailApi.text(q, "uid").equals(DetailApi.text(to, "userid")) && DetailApi.text(q, "apply_uid").equals(me) && DetailApi.text(q, "state").equals("0")) {
                    return Replies.fail("已申请过好友");
                }
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", String.valueOf(st.nextId("friend_requests", "id")));
            q.addProperty("uid", DetailApi.text(to, "userid"));
            q.addProperty("apply_uid", me);
            q.addProperty("state", "0");
            q.addProperty("addtime", String.valueOf(DetailApi.now()));
            st.list("friend_requests").add(q);
            return Replies.of(1, "已发送好友申请", null);
        });
        // get_invitation_list: inviters ranked by the points their invitations earned, and the latest invitations
        s.route("Api/Systemtask/point_sort", r -> {
            Map<String, Integer> points = new LinkedHashMap<>();
            for (JsonElement e : st.list("invitations")) {
                JsonObject i = e.getAsJsonObject();
                points.merge(DetailApi.text(i, "uid"), i.get("points").getAsInt(), Integer::sum);
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(points.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> inv = new ArrayList<>();
            for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(RANKING, ranked.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickName", nick(account(st, "userid", e.getKey())));
                m.put("points", e.getValue());
                m.put("sort", inv.size() + 1);
                inv.add(m);
            }
            List<JsonObject> latest = new ArrayList<>();
            for (JsonElement e : st.list("invitations")) {
                latest.add(e.getAsJsonObject());
            }
            latest.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
            List<Map<String, Object>> top = new ArrayList<>();
            for (JsonObject i : latest.subList(0, Math.min(TICKER, latest.size()))) {
                top.add(SystemApi.data("msg", "恭喜" + nick(account(st, "userid", DetailApi.text(i, "uid"))) + "成功邀请好友，获得" + i.get("points").getAsInt() + "职豆"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("inv_list", inv);
            d.put("top_list", top);
            return Replies.ok(d);
        });
        // shareApp: what to share of the app (url_type 5, with the sharer's invitation code), a job (1), a task
        // (2), an online job (3) or an article (4), for WeChat and QQ
        s.route("Api/AppSystem/app_share", r -> {
            String type = r.get("url_type", "");
            String aid = r.get("aid", "");
            String title;
            String content;
            String url = base + "index.php?m=Mobile&c=Share&a=index&url_type=" + type;
            if (type.equals("6")) {
                return ProfileApi.resumeShare(st, r);
            }
            // the app's own invitation card: url_type 5, or a web page's share that names no item
            if (type.equals("5") || aid.isEmpty()) {
                JsonObject user = st.userByToken(r.get("token"));
                String incode = user == null ? "" : DetailApi.text(user, "userid");
                title = "邀请你一起做兼职赚钱";
                content = incode.isEmpty() ? "海量兼职任务，注册就能领职豆" : "注册时填写邀请码" + incode + "，一起领职豆";
                url = inviteUrl(base, incode);
            } else {
                String[] lists = {"", "jobs", "tasks", "online_jobs", "articles"};
                JsonObject item = type.matches("[1-4]") ? st.find(lists[Integer.parseInt(type)], "id", aid) : null;
                if (item == null || type.equals("4") && !"1".equals(DetailApi.text(item, "audit"))) {
                    return Replies.fail("分享内容不存在");
                }
                title = item.has("title") ? DetailApi.text(item, "title") : DetailApi.text(item, "jobs_name");
                content = item.has("contents") ? DetailApi.text(item, "contents") : DetailApi.text(item, "content");
                url += "&id=" + aid;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String platform : new String[]{"wx", "qq"}) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", platform);
                m.put("url", url);
                m.put("title", title);
                m.put("bacgimg", "");
                m.put("content", content);
                m.put("gh", "");
                m.put("wap_url", "");
                list.add(m);
            }
            return Replies.ok(list);
        });
        // checkWx: the code sent to the signed-in user's number (sendCodePay, editpwd; WalletApi) before re-binding WeChat
        s.route("Api/Member/checkSms", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (!st.useCode(DetailApi.text(user, "mobile"), "paypwd_editpwd", r.get("mobile_vcode"))) {
                return Replies.fail("验证码错误");
            }
            return Replies.of(1, "验证成功", null);
        });
    }

    /** An account of this platform: one that signs in here, or another user the seed names. */
    static JsonObject account(Store st, String key, String value) {
        JsonObject o = st.find("users", key, value);
        return o != null ? o : st.find("people", key, value);
    }

    private static String nick(JsonObject account) {
        if (account == null) {
            return "";
        }
        return DetailApi.text(account, "fullname").isEmpty() ? DetailApi.text(account, "username") : DetailApi.text(account, "fullname");
    }

    private static String inviteUrl(String base, String incode) {
        return base + "index.php?m=Mobile&c=Share&a=index&url_type=5&incode=" + incode;
    }

    /** The request that the account of this user name sent to the user. */
    private static JsonObject request(Store st, JsonObject user, String username) {
        JsonObject from = account(st, "username", username);
        if (from == null) {
            return null;
        }
        for (JsonElement e : st.list("friend_requests")) {
            JsonObject q = e.getAsJsonObject();
            if (DetailApi.text(q, "uid").equals(DetailApi.text(user, "userid")) && DetailApi.text(q, "apply_uid").equals(DetailApi.text(from, "userid"))) {
                return q;
            }
        }
        return null;
    }

    private static boolean friends(Store st, String uid, String other) {
        for (JsonElement e : st.list("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (DetailApi.text(f, "uid").equals(uid) && DetailApi.text(f, "friend_uid").equals(other)) {
                return true;
            }
        }
        return false;
    }

    private static void befriend(Store st, String uid, String other) {
        if (!friends(st, uid, other)) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("friend_uid", other);
            st.list("friends").add(f);
        }
    }
}
