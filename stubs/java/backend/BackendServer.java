// Stands in for the app's REST backend: HTTP server, routing, authorisation and the JSON envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    interface Handler {
        Object handle(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int status;
        final String key;
        final Object[] args;

        Fail(int status, String key, Object... args) {
            this.status = status;
            this.key = key;
            this.args = args;
        }
    }

    static class Req {
        final Map<String, JsonElement> params = new HashMap<>();
        byte[] body;
        String contentType, host, lang, message;
        Store.Account acc;

        String p(String key) {
            JsonElement e = params.get(key.toLowerCase().replace("_", ""));
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonArray arr(String key) {
            JsonElement e = params.get(key.toLowerCase().replace("_", ""));
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String url(String path) {
            return path != null && path.startsWith("/") ? "http://" + host + path : path;
        }
    }

    private static final List<String> PUBLIC = Arrays.asList("post account/register", "post account/login",
            "post account/loginfacebook", "post account/forgotpassword", "post account/refreshtoken");
    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        new AccountApi(store).addTo(routes);
        new StudyApi(store).addTo(routes);
        new ContentApi(store).addTo(routes);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public List<String> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on port " + s.getPort());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String[] seg = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", 2);
            byte[] out;
            String type = "application/json; charset=UTF-8";
            int code = 200;
            synchronized (store) {
                if (seg.length == 2 && seg[0].equals("media")) {
                    out = media(seg[1]);
                    type = seg[1].endsWith(".mp3") ? "audio/mpeg" : seg[1].endsWith(".jpg") ? "image/jpeg" : "image/png";
                } else {
                    Handler h = seg.length == 2 ? routes.get(ex.getRequestMethod().toLowerCase() + " " + seg[1].toLowerCase()) : null;
                    out = h == null ? null : gson.toJson(call(ex, h, seg[1].toLowerCase())).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                out = "{\"status\":0,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
                code = 404;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject call(HttpExchange ex, Handler h, String route) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.body = read(ex.getRequestBody());
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (r.contentType != null && r.contentType.contains("json") || text.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet())
                    r.params.put(e.getKey().toLowerCase().replace("_", ""), e.getValue());
            } catch (RuntimeException ignored) {
            }
        } else if (r.contentType != null && r.contentType.contains("urlencoded")) {
            decode(text, r.params);
        }
        decode(ex.getRequestURI().getRawQuery(), r.params);
        r.lang = r.p("language");
        if (!PUBLIC.contains(ex.getRequestMethod().toLowerCase() + " " + route)) {
            r.acc = store.auth(ex.getRequestHeaders().getFirst("Authorization"));
            if (r.acc == null) {
                String lang = r.lang == null || r.lang.isEmpty() ? "vi" : r.lang;
                return Store.obj("status", 2, "message", store.msg("session_expired", lang));
            }
            if (r.lang != null && !r.lang.isEmpty()) r.acc.lang = r.lang;
            else r.lang = r.acc.lang;
        }
        if (r.lang == null || r.lang.isEmpty()) r.lang = "vi";
        try {
            Object data = h.handle(r);
            return Store.obj("status", 1, "message", r.message == null ? store.msg("ok", r.lang) : r.message, "data", data);
        } catch (Fail f) {
            return Store.obj("status", f.status, "message", store.msg(f.key, r.lang, f.args));
        }
    }

    private static void decode(String query, Map<String, JsonElement> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k.toLowerCase().replace("_", ""), new JsonPrimitive(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private byte[] media(String name) {
        if (store.media.containsKey(name)) return store.media.get(name);
        if (name.matches(".+\\.(png|jpg|jpeg)")) return Base64.getDecoder().decode(Store.s(store.seed, "placeholder_png"));
        if (!name.endsWith(".mp3")) return null;
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = 0x64;
        return frame;
    }
}
