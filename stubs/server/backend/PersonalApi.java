// Backend replacement: the signed-in user's own records (feedback sent, messages received).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PersonalApi {
    /** Messages a page of msg_list holds. */
    static final int PAGE = 10;

    private PersonalApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("Api/Personal/feedback", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            if (r.get("feedback", "").trim().isEmpty()) {
                return Replies.fail("请输入反馈意见");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userid", user.get("userid").getAsString());
            for (String k : new String[]{"infotype", "tel", "feedback"}) {
                f.addProperty(k, r.get(k, ""));
            }
            st.list("feedback").add(f);
            return Replies.of(1, "感谢您的反馈", null);
        });
        // msgtype "2" (工作邀请): the messages about sign-ups (msgtype 2 to 4); "1" (系统消息): the rest
        s.route("Api/personal/msg_list", r -> {
            JsonObject user = st.user(r.get("token"), r.get("session_id"));
            if (user == null) {
                return Replies.fail("请先登录");
            }
            boolean invitations = "2".equals(r.get("msgtype"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean invitation = m.get("msgtype").getAsString().matches("[234]");
                if (m.get("msgtouid").getAsString().equals(user.get("userid").getAsString()) && invitation == invitations) {
                    mine.add(m);
                }
            }
            int from = (Math.max(1, Integer.parseInt(r.get("p", "1"))) - 1) * PAGE;
            return Replies.ok(mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE, mine.size())));
        });
    }
}
