// Backend replacement: app-wide system endpoints (hide type, version check, option, homepage visit, heartbeat).
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class SystemApi {
    private SystemApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // login is 1 while the token and session id sent are a live session, else 0
        s.route("Api/AppSystem/task_hide_type", r -> {
            Map<String, Object> reply = Replies.ok(data("type", st.object("system").get("hide_type").getAsString()));
            reply.put("login", st.user(r.get("token"), r.get("session_id")) != null ? 1 : 0);
            return reply;
        });
        s.route("Api/AppSystem/getUserVersion", r -> {
            JsonObject v = st.object("versions").getAsJsonObject(r.get("type", ""));
            return v == null ? Replies.fail("没有该平台的版本") : Replies.ok(v);
        });
        s.route("spot/option", r -> Replies.ok(st.object("option")));
        s.route("spot/homepage", r -> {
            st.list("visits").add(visit(r, "homepage"));
            return Replies.ok(null);
        });
        s.route("spot/heartbeat", r -> {
            st.list("visits").add(visit(r, "heartbeat"));
            return Replies.ok(null);
        });
    }

    static Map<String, Object> data(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static JsonObject visit(BackendServer.Request r, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }
}
