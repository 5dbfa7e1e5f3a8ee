// Backend replacement: the pages that the app's WebViews load (slider check, user agreement, help).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

final class PageApi {
    private PageApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // A slide to the end hands this page's passed check to the app (window.webplus.getSlideData);
        // reg_send_sms accepts each check once.
        s.page("Mobile/Verify/slide", r -> page("滑动验证",
                "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:100%\">"
                        + "<p>请按住滑块，拖动到最右边</p>"
                        + "<script>var slide = " + new Gson().toJson(st.issueSlide()) + ";\n"
                        + "document.getElementById('slider').onchange = function () {\n"
                        + "  if (this.value == 100) { window.webplus.getSlideData(JSON.stringify(slide)); }\n"
                        + "};</script>"));
        s.page("App/AppSystem/agreement", r -> page("用户协议", "<p>" + st.object("system").get("agreement").getAsString() + "</p>"));
        s.page("Mobile/Help/index", r -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement e : st.list("help")) {
                body.append("<h3>").append(e.getAsJsonObject().get("title").getAsString()).append("</h3><p>")
                        .append(e.getAsJsonObject().get("content").getAsString()).append("</p>");
            }
            return page("帮助中心", body.toString());
        });
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }
}
