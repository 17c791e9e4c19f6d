// Replacement of the app's backend (LannorenApi and the outside feeds the gadgets read): an HTTP server on
// loopback, built on the JDK's HttpServer, with in-memory state loaded from the seed file seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend replacement. {@code new BackendServer().start(0)} binds a free port on 127.0.0.1;
 * {@link #getUrl()} is then the base URL to point the app at. Each route is a method plus a path
 * pattern whose {name} parts match one path segment; the handlers, grouped by area, work on the
 * seed tree and the maps below. Requests are served one at a time, so handlers need no locking.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Path prefix of every app-scoped call: the API version and the app uid are checked here. */
    static final String APP = "/native/api/v{version}/apps/{app}";

    private HttpServer http;
    private ExecutorService executor;
    private String url;
    private final String seedText;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    /** The live seed tree; handlers change it in place (new items, users, bookings...). */
    JsonObject data;
    /** Signed-in users by token. */
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** Uploaded images by the name they are served at under /media/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 900000;
    private ShopHandlers shop;

    /** Starts from the seed.json on the class path. */
    public BackendServer() {
        this(readResource("/seed.json"));
    }

    /** Starts from the given seed text (same format as seed.json). */
    public BackendServer(String seedText) {
        this.seedText = seedText;
        new AppContentHandlers(this).register();
        new AccountHandlers(this).register();
        shop = new ShopHandlers(this);
        shop.register();
        new InteractiveHandlers(this).register();
        new FeedHandlers(this).register();
    }

    /** Binds 127.0.0.1 on the given port (0 picks a free one), loads the seed and starts serving. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        // "{base}" in the seed stands for this server, so feed and media URLs point back here.
        data = JsonParser.parseString(seedText.replace("{base}", url)).getAsJsonObject();
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234 */
    public String getUrl() {
        return url;
    }

    /** The live state (seed tree plus what requests added); tests may read or change it. */
    public JsonObject data() {
        return data;
    }

    /** A blocked app answers every app call with 403 and error code "app_blocked". */
    public synchronized void setAppBlocked(boolean blocked) {
        data.getAsJsonObject("app").addProperty("blocked", blocked);
    }

    /** "METHOD path?query" of every request served so far, oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Starts the server on the port given as the first argument (default 8080) and keeps running. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)
                : readResource("/seed.json");
        BackendServer server = new BackendServer(seed).start(port);
        System.out.println("Backend replacement serving at " + server.getUrl());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                try {
                    resp = dispatch(r);
                } finally {
                    // Logged once handled, so a logged request's changes are already in data().
                    requestLog.add(r.method + " " + ex.getRequestURI());
                }
            }
        } catch (ApiError e) {
            resp = e.toResp();
        } catch (Exception e) {
            e.printStackTrace();
            resp = new ApiError(500, "server_error", String.valueOf(e)).toResp();
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.body == null || resp.body.length == 0) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            if (r.params.containsKey("app")) checkApp(r.params.get("app"));
            return toResp(route.handler.handle(r));
        }
        if (pathKnown) throw new ApiError(405, "method_not_allowed", r.method + " is not allowed on " + r.path);
        throw new ApiError(404, "not_found", "No route for " + r.method + " " + r.path);
    }

    private void checkApp(String uid) {
        JsonObject app = data.getAsJsonObject("app");
        if (!uid.equals(str(app, "api_key"))) throw new ApiError(404, "app_not_found", "Unknown app " + uid);
        if (bool(app, "blocked")) throw new ApiError(403, "app_blocked", "This app is blocked");
    }

    private static Resp toResp(Object result) {
        if (result instanceof Resp) return (Resp) result;
        if (result == null) return new Resp(200, "application/json", null);
        return Resp.json(200, (JsonElement) result);
    }

    // ---- request and response ----

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final String contentType;
        final String authorization;
        final byte[] body;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            body = readAll(ex.getRequestBody());
        }

        String p(String name) {
            return params.get(name);
        }

        long pl(String name) {
            return Long.parseLong(params.get(name));
        }

        String q(String name) {
            return query.get(name);
        }

        /** The "Token token=..." value of the Authorization header, or null. */
        String token() {
            if (authorization == null) return null;
            int i = authorization.indexOf("token=");
            return i < 0 ? null : authorization.substring(i + 6).replace("\"", "").trim();
        }

        /** The body as JSON: a JSON body as is, a form body as a flat object of its fields. */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } else {
                    json = new JsonObject();
                    if (!contentType.startsWith("multipart/")) {
                        Map<String, String> form = new LinkedHashMap<>();
                        parseForm(text, form);
                        for (Map.Entry<String, String> e : form.entrySet()) json.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
            return json;
        }

        /** The bytes of the named part of a multipart body, or null. */
        byte[] part(String name) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return null;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int at = text.indexOf("name=\"" + name + "\"");
            if (at < 0) return null;
            int start = text.indexOf("\r\n\r\n", at) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(pub(body)).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(String type, String body) {
            return new Resp(200, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer in the shape ErrorResponse reads: {"error":{"code","message","details"}[,"token"]}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            body.add("error", error);
        }

        /** Adds field errors: details.{field} = [message]. "base" carries errors of the whole request. */
        ApiError detail(String field, String message) {
            JsonObject error = body.getAsJsonObject("error");
            if (!error.has("details")) error.add("details", new JsonObject());
            JsonObject details = error.getAsJsonObject("details");
            if (!details.has(field)) details.add(field, new JsonArray());
            details.getAsJsonArray(field).add(message);
            return this;
        }

        ApiError with(String key, String value) {
            body.addProperty(key, value);
            return this;
        }

        Resp toResp() {
            return Resp.json(status, body);
        }
    }

    // ---- state helpers shared by the handler groups ----

    synchronized long newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    ShopHandlers shop() {
        return shop;
    }

    JsonObject app() {
        return data.getAsJsonObject("app");
    }

    JsonArray gadgets() {
        return data.getAsJsonArray("gadgets");
    }

    /** The gadget with this id, or a 404. */
    JsonObject gadget(long id) {
        for (JsonElement g : gadgets()) {
            if (num(g.getAsJsonObject(), "id") == id) return g.getAsJsonObject();
        }
        throw new ApiError(404, "gadget_not_found", "No gadget " + id);
    }

    /** The gadget with this id, which must have the given key, or a 404. */
    JsonObject gadget(Req r, String key) {
        JsonObject g = gadget(Long.parseLong(r.p("gadget")));
        if (!key.equals(str(g, "key"))) throw new ApiError(404, "gadget_not_found", "Gadget " + r.p("gadget") + " is no " + key);
        return g;
    }

    /** Marks a gadget changed, so the next status lists a newer updated_at for it. */
    static void touch(JsonObject gadget) {
        gadget.addProperty("updated_at", Math.max(now(), num(gadget, "updated_at") + 1));
    }

    /** The user signed in with the request's token, or null. */
    JsonObject user(Req r) {
        String token = r.token();
        return token == null ? null : tokens.get(token);
    }

    /** The user signed in with the request's token, or a 401. */
    JsonObject requireUser(Req r) {
        JsonObject user = user(r);
        if (user == null) throw new ApiError(401, "unauthorized", "You need to sign in or sign up before continuing.");
        return user;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return (long) Double.parseDouble(e.getAsString());
        }
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : Double.parseDouble(e.getAsString());
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        String s = e.getAsString();
        return "true".equals(s) || "1".equals(s);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The first value under this key anywhere in the tree (depth first), for request bodies whose wrapping varies. */
    static JsonElement find(JsonElement e, String key) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull()) return o.get(key);
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonElement f = find(c.getValue(), key);
                if (f != null) return f;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonElement f = find(c, key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** find() as text, or null. */
    static String findStr(JsonElement e, String... keys) {
        for (String key : keys) {
            JsonElement f = find(e, key);
            if (f != null && f.isJsonPrimitive()) return f.getAsString();
        }
        return null;
    }

    static boolean isEmail(String text) {
        return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static JsonObject byId(JsonArray list, long id) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy without the server-only keys (those starting with "_"). */
    static JsonElement pub(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                if (!c.getKey().startsWith("_")) out.add(c.getKey(), pub(c.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) out.add(pub(c));
            return out;
        }
        return e;
    }

    static String readResource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
