// Backend replacement: the reply shapes that the app's response beans parse (status, msg, data).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Replies {
    private Replies() {
    }

    static Map<String, Object> of(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return of(1, "成功", data);
    }

    static Map<String, Object> fail(String msg) {
        return of(0, msg, null);
    }
}
