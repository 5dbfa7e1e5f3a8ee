// Backend replacement: accounts (SMS codes behind the slider check, register, password and third-party
// login, binding a phone, password and phone changes; passwords are kept as MD5 digests).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("Api/Member/login", r -> {
            JsonObject user = st.find("users", "mobile", r.get("mobile", ""));
            if (user == null) {
                return Replies.fail("该手机号未注册");
            }
            if (!BackendServer.md5(r.get("password", "")).equals(user.get("password").getAsString())) {
                return Replies.fail("密码错误");
            }
            return Replies.ok(loginData(st, user));
        });
        // sendCode (a new number: reg and gsou_reg need a passed slider check) and, with a token,
        // sendCodeTo (the signed-in user's number, or for savemobile the number it moves to)
        s.route("Api/Member/reg_send_sms", r -> {
            String mobile = r.get("mobile", "");
            String type = r.get("sms_type", "");
            JsonObject owner = st.find("users", "mobile", mobile);
            if (!mobile.matches("1\\d{10}")) {
                return Replies.fail("请输入正确的手机号");
            }
            if (r.get("token") != null) {
                JsonObject user = st.user(r.get("token"), r.get("session_id"));
                if (user == null) {
                    return Replies.fail("请先登录");
                }
                if ("savemobile".equals(type) ? owner != null : owner != user) {
                    return Replies.fail("savemobile".equals(type) ? "该手机号已注册" : "手机号与当前账号不符");
                }
                st.issueCode(mobile, type);
                return Replies.of(1, "验证码已发送", null);
            }
            if ((type.equals("reg") || type.equals("gsou_reg"))
                    && !st.useSlide(r.get("ali_sessionId"), r.get("ali_sig"), r.get("ali_token"))) {
                return Replies.fail("人机验证失败，请重新验证");
            }
            if (type.equals("reg") && owner != null) {
                return Replies.fail("该手机号已注册");
            }
            if (type.equals("getpass") && owner == null) {
                return Replies.fail("该手机号未注册");
            }
            st.issueCode(mobile, type);
            return Replies.of(1, "验证码已发送", st.randomToken(26));
        });
        s.route("Api/Member/register", r -> {
            String mobile = r.get("mobile", "");
            if (st.find("users", "mobile", mobile) != null) {
                return Replies.fail("该手机号已注册");
            }
            if (!st.useCode(mobile, "reg", r.get("mobile_vcode"))) {
                return Replies.fail("验证码错误");
            }
            newUser(st, mobile, r.get("password", ""), "", "", r.get("incode", ""));
            return Replies.of(1, "注册成功", null);
        });
        // thirdLogin: a platform account bound to a phone logs in; an unknown one must bind (301)
        s.route("Api/member/oauth_user_reg", r -> {
            JsonObject link = oauth(st, r.get("type", ""), r.get("openid", ""));
            if (link == null) {
                return Replies.of(301, "请绑定手机号", null);
            }
            return Replies.ok(loginData(st, st.find("users", "userid", link.get("userid").getAsString())));
        });
        s.route("Api/member/mobile_oauth", r -> {
            String mobile = r.get("mobile", "");
            if (r.get("openid", "").isEmpty()) {
                return Replies.fail("授权失败");
            }
            if (!st.useCode(mobile, "gsou_reg", r.get("mobile_vcode"))) {
                return Replies.fail("验证码错误");
            }
            JsonObject user = st.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(st, mobile, st.randomToken(16), r.get("nickName", ""), r.get("avatars", ""), r.get("incode", ""));
            }
            JsonObject link = oauth(st, r.get("type", ""), r.get("openid", ""));
            if (link == null) {
                link = new JsonObject();
                link.addProperty("type", r.get("type", ""));
                link.addProperty("openid", r.get("openid", ""));
                st.list("oauth").add(link);
            }
            link.addProperty("userid", user.get("userid").getAsString());
            return Replies.of(1, "绑定成功", loginData(st, user));
        });
        s.route("Api/Member/user_getpass", r -> {
            JsonObject user = st.find("users", "mobile", r.get("mobile", ""));
            if (user == null) {
                return Replies.fail("该手机号未注册");
            }
            return setPassword(st, user, "getpass", r);
        });
        s.route("Api/Personal/per_security_pwd", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            return user == null ? Replies.fail("请先登录") : setPassword(st, user, "editpwd", r);
        });
        // changing the phone: the old number's code first (per_security_mobile_auth), then the new one's
        s.route("Api/Personal/per_security_mobile_auth", r -> {
            JsonObject session = st.session(r.get("token"), r.get("session_id"));
            if (session == null) {
                return Replies.fail("请先登录");
            }
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (!st.useCode(user.get("mobile").getAsString(), "editpwd", r.get("mobile_vcode"))) {
                return Replies.fail("验证码错误");
            }
            session.addProperty("mobile_verified", true);
            return Replies.of(1, "验证成功", null);
        });
        s.route("Api/Personal/per_security_mobile", r -> {
            JsonObject session = st.session(r.get("token"), r.get("session_id"));
            String mobile = r.get("mobile", "");
            if (session == null) {
                return Replies.fail("请先登录");
            }
            if (!session.has("mobile_verified")) {
                return Replies.fail("请先验证原手机号");
            }
            if (st.find("users", "mobile", mobile) != null) {
                return Replies.fail("该手机号已注册");
            }
            if (!st.useCode(mobile, "savemobile", r.get("mobile_vcode"))) {
                return Replies.fail("验证码错误");
            }
            session.remove("mobile_verified");
            st.user(r.get("token"), r.get("session_id")).addProperty("mobile", mobile);
            return Replies.of(1, "手机号修改成功", null);
        });
    }

    /** A new password (6 to 16 characters) against the code of the user's number; every session ends. */
    private static Map<String, Object> setPassword(Store st, JsonObject user, String purpose, BackendServer.Request r) {
        String password = r.get("password", "");
        if (password.length() < 6 || password.length() > 16) {
            return Replies.fail("请输入6至16位密码");
        }
        if (!st.useCode(user.get("mobile").getAsString(), purpose, r.get("mobile_vcode"))) {
            return Replies.fail("验证码错误");
        }
        user.addProperty("password", BackendServer.md5(password));
        st.closeSessions(user.get("userid").getAsString());
        return Replies.of(1, "密码修改成功", null);
    }

    private static JsonObject newUser(Store st, String mobile, String password, String name, String avatar, String incode) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(st.nextId("users", "userid")));
        user.addProperty("mobile", mobile);
        user.addProperty("password", BackendServer.md5(password));
        user.addProperty("username", "u" + mobile);
        user.addProperty("fullname", name);
        user.addProperty("avatars", avatar);
        user.addProperty("invited_by", incode);
        for (String zero : new String[]{"sex", "user_point", "authentication"}) {
            user.addProperty(zero, "0");
        }
        user.addProperty("user_money", "0.00");
        st.list("users").add(user);
        return user;
    }

    private static JsonObject oauth(Store st, String type, String openid) {
        for (JsonElement e : st.list("oauth")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsString().equals(type) && o.get("openid").getAsString().equals(openid)) {
                return o;
            }
        }
        return null;
    }

    /** token, session id and the IM sign-in of a user who has just logged in. */
    static Map<String, Object> loginData(Store st, JsonObject user) {
        JsonObject session = st.openSession(user);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", session.get("token").getAsString());
        d.put("session_id", session.get("session_id").getAsString());
        d.put("userid", user.get("userid").getAsString());
        d.put("username", user.get("username").getAsString());
        d.put("mobile", user.get("mobile").getAsString());
        d.put("usersig", BackendServer.md5(user.get("username").getAsString() + session.get("token").getAsString()));
        return d;
    }
}
