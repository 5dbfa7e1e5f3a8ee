// Backend replacement: accounts (login; passwords are kept as MD5 digests).
package backend;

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
