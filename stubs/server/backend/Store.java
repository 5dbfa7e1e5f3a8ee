// Backend replacement: the server's state, in memory, loaded from the seed file (data only; the rules are
// in the *Api classes). Accounts, sessions and issued SMS codes live here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Store {
    private final JsonObject root;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> slides = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject root) {
        this.root = root;
    }

    static Store load(File seed) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public synchronized JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    synchronized JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    synchronized int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                max = Math.max(max, o.get(key).getAsInt());
            }
        }
        return max + 1;
    }

    String randomToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Issues a 6-digit code for a number and purpose; it is printed, there being no SMS gateway. */
    synchronized String issueCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        codes.put(mobile + "|" + purpose, code);
        System.out.println("[backend] SMS code for " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True once for the code last issued to the number for that purpose; a used code is spent. */
    synchronized boolean useCode(String mobile, String purpose, String code) {
        String key = mobile + "|" + purpose;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** A passed slider check: the session id, token and signature that the page hands to the app. */
    synchronized Map<String, String> issueSlide() {
        Map<String, String> slide = new HashMap<>();
        slide.put("ali_sessionId", randomToken(20));
        slide.put("ali_token", randomToken(16));
        slide.put("ali_sig", BackendServer.md5(slide.get("ali_sessionId") + ":" + slide.get("ali_token")));
        slides.put(slide.get("ali_sessionId"), slide.get("ali_token"));
        return slide;
    }

    /** True once for a slider check that this server issued; a used check is spent. */
    synchronized boolean useSlide(String sessionId, String sig, String token) {
        if (sessionId == null || token == null || !token.equals(slides.get(sessionId))
                || !BackendServer.md5(sessionId + ":" + token).equals(sig)) {
            return false;
        }
        slides.remove(sessionId);
        return true;
    }

    /** A new token and session id for the user. */
    synchronized JsonObject openSession(JsonObject user) {
        JsonObject s = new JsonObject();
        s.addProperty("token", randomToken(32));
        s.addProperty("session_id", randomToken(26));
        s.addProperty("userid", user.get("userid").getAsString());
        sessions.put(s.get("token").getAsString(), s);
        return s;
    }

    /** The user whose token and session id these are, or null. */
    synchronized JsonObject user(String token, String sessionId) {
        JsonObject s = session(token, sessionId);
        return s == null ? null : find("users", "userid", s.get("userid").getAsString());
    }

    /** The live session of this token and session id, or null. */
    synchronized JsonObject session(String token, String sessionId) {
        JsonObject s = token == null ? null : sessions.get(token);
        return s == null || !s.get("session_id").getAsString().equals(sessionId) ? null : s;
    }

    synchronized void closeSessions(String userid) {
        sessions.values().removeIf(s -> s.get("userid").getAsString().equals(userid));
    }

    /** The user of a live session found by its token alone (uploads send no session id), or null. */
    synchronized JsonObject userByToken(String token) {
        JsonObject s = token == null ? null : sessions.get(token);
        return s == null ? null : find("users", "userid", s.get("userid").getAsString());
    }
}
