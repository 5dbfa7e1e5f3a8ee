// Backend replacement: the app's PHP server can't be had, so this small server (the JDK's HTTP server and
// Gson) answers the endpoints of api/Api.java that the app calls, on this machine only. Routes are
// "index.php?m=M&c=C&a=A" -> "M/C/A", "index.php?s=/M/C/A" -> "M/C/A" and "spot/x" -> "spot/x".
// State lives in memory (Store), loaded at start from stubs/server/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One endpoint: computes the reply object (serialized as JSON) from the request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request: query, form or multipart fields, a JSON body, headers and uploaded files. */
    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? query.get(name) : v;
        }

        public String get(String name, String def) {
            String v = get(name);
            return v == null ? def : v;
        }
    }

    final Store store;
    final Settings settings;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes that a WebView loads: unsigned, answered as HTML. */
    private final Set<String> pages = new HashSet<>();
    private HttpServer http;

    public BackendServer(Store store, Settings settings) {
        this.store = store;
        this.settings = settings;
        SystemApi.register(this);
        AccountApi.register(this);
        PersonalApi.register(this);
        PageApi.register(this);
        HomeApi.register(this);
        WalletApi.register(this);
        FriendsApi.register(this);
        AddressApi.register(this);
        ProfileApi.register(this);
        UploadApi.register(this);
        DetailApi.register(this);
        ApplicationsApi.register(this);
        ArticleApi.register(this);
        OnlineApi.register(this);
        JobSearchApi.register(this);
        CompanyApi.register(this);
    }

    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** A page that a WebView loads: the handler answers its HTML (or a stored file's bytes). */
    public void page(String name, Handler handler) {
        routes.put(name, handler);
        pages.add(name);
    }

    /** Starts on 127.0.0.1 at the port of the app's api base setting, with the seed file's state. */
    public static BackendServer start() throws IOException {
        Settings settings = Settings.load(new File(System.getProperty("backend.settings", "src/main/res/values/settings.xml")));
        Store store = Store.load(new File(System.getProperty("backend.seed", "stubs/server/seed.json")));
        BackendServer server = new BackendServer(store, settings);
        server.listen(settings.port());
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public Store getStore() {
        return store;
    }

    /** The last SMS code issued to a number (there is no SMS gateway). */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    static String routeOf(String path, Map<String, String> query) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.startsWith("spot/")) {
            return p;
        }
        if (query.containsKey("s")) {
            String s = query.get("s");
            return s.startsWith("/") ? s.substring(1) : s;
        }
        return query.get("m") + "/" + query.get("c") + "/" + query.get("a");
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int code = 200;
        try {
            Request r = parse(ex);
            String name = routeOf(ex.getRequestURI().getPath(), r.query);
            Handler h = routes.get(name);
            if (h == null) {
                code = 404;
                reply = Replies.fail("no such route: " + name);
            } else if (!name.startsWith("spot/") && !pages.contains(name) && !signed(r)) {
                reply = Replies.fail("签名错误");
            } else {
                reply = h.handle(r);
            }
            System.out.println("[backend] " + name + " " + r.fields + " -> " + (reply instanceof String || reply instanceof byte[] ? "page" : new Gson().toJson(reply)));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = Replies.fail(String.valueOf(e));
        }
        boolean html = reply instanceof String;
        boolean file = reply instanceof byte[];
        byte[] out = file ? (byte[]) reply : (html ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The check of api/HeaderUtil.java: sign = MD5 of version, timestamp, noncestr, appId and apiKey. */
    boolean signed(Request r) {
        String sign = r.headers.get("sign");
        if (sign == null) {
            return false;
        }
        String s = "version=" + r.headers.get("version")
                + "&timestamp=" + r.headers.get("timestamp")
                + "&noncestr=" + r.headers.get("noncestr")
                + "&appId=" + settings.appId
                + "&apiKey=" + settings.apiKey;
        return sign.equalsIgnoreCase(md5(s));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
            r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : o.keySet()) {
                r.fields.put(k, o.get(k).isJsonNull() ? null : o.get(k).getAsString());
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                decodeMultipart(body, m.group(1), r);
            }
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void decodeMultipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String value = part.substring(end + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The app's settings that the server shares: base url (its port), appId and apiKey. */
    public static class Settings {
        final Map<String, String> values = new LinkedHashMap<>();
        String appId;
        String apiKey;

        static Settings load(File xml) throws IOException {
            Settings s = new Settings();
            Matcher m = Pattern.compile("<string name=\"([^\"]+)\"[^>]*>([^<]*)</string>")
                    .matcher(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                s.values.put(m.group(1), m.group(2).trim());
            }
            s.appId = s.values.get("app_id");
            s.apiKey = s.values.get("api_key");
            return s;
        }

        int port() {
            Matcher m = Pattern.compile(":(\\d+)").matcher(values.get("api_base_url"));
            return m.find() ? Integer.parseInt(m.group(1)) : 80;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println("backend listening on 127.0.0.1:" + server.settings.port());
    }
}
