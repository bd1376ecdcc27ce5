/*
 * A stand-in for the app's backend, written for tests and tries here. The real hosts
 * (learning.example, office.example, app.example) are not reachable; this server answers for all
 * of them on 127.0.0.1:443 with data from backend/data.json, kept and changed in memory.
 *
 * Adding a path: in a class like AccountApi, call
 *   BackendServer.route("GET", "api/thing/(\\d+)", req -> BackendServer.ok(...));
 * from its register() method, and call that register() from ROUTES below. Paths are regexes over
 * the URL path without its leading "/"; groups are read (URL-decoded) with req.path(1). A handler
 * refuses by throwing BackendServer.refuse(code, msg).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Envelope codes, as the app's NetResult reads them. */
    public static final int OK = 2001;
    public static final int LOGGED_OUT = 401;
    public static final int BAD_REQUEST = 4001;   // a field is missing or malformed
    public static final int DENIED = 4002;        // wrong password, wrong captcha or sms code, locked account
    public static final int NOT_FOUND = 4004;     // no such record
    public static final int CONFLICT = 4009;      // already exists / already used

    static final String STARTED = "backend.started";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Requests run one at a time, so handlers may read and change Data freely. */
    static final Object LOCK = new Object();

    private static final List<Route> routes = new ArrayList<>();
    private static boolean registered;

    private BackendServer() {
    }

    // ---------------------------------------------------------------- start

    /** Starts the server once per JVM; later calls (from any class loader) do nothing. */
    public static synchronized void ensureStarted() {
        synchronized (System.getProperties()) {
            if ("true".equals(System.getProperty(STARTED))) {
                return;
            }
            try {
                start();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in could not start: " + e, e);
            }
            System.setProperty(STARTED, "true");
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("backend stand-in listening on https://" + address().getHostAddress() + ":443");
        Thread.currentThread().join();
    }

    private static void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        registerRoutes();
        Data.root(); // fail early on a broken data file
        String path = System.getProperty("backend.keystore");
        String pass = System.getProperty("backend.keystore.password", "");
        if (path == null) {
            throw new IllegalStateException("system property backend.keystore is not set");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(address(), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", BackendServer::dispatch);
        server.start();
    }

    /** Where the app's host name points (127.0.0.1 in stubs/server/hosts), so the server listens there. */
    private static java.net.InetAddress address() throws java.net.UnknownHostException {
        return java.net.InetAddress.getByName("learning.example");
    }

    private static synchronized void registerRoutes() {
        if (registered) {
            return;
        }
        registered = true;
        AccountApi.register();
        // The exam categories: one list that the question bank, the courses and the feedback screens share.
        route("GET", "api/categories/classroom", req -> ok(Data.list("categories")));
        HomeworkApi.register();
        // Before MineApi, whose files/ route takes every file path that no earlier route does.
        CourseApi.register();
        LearnApi.register();
        MineApi.register();
        // The older version's paths (its envelope: see OldApi).
        OldApi.register();
        // The older version's question-bank and login screens, on the same question bank and accounts.
        OlderBankApi.register();
        OlderAccountApi.register();
        V6MyApi.register();
        ServiceCentreApi.register(); // after CourseApi and MineApi, whose classrooms and orders it reads
        ChatGroupApi.register();
        StudyApi.register(); // after LearnApi and MineApi, whose trial courses, live schedule and orders it reads
        NewsApi.register(); // after MineApi, whose articles and notices it lists
    }

    // ---------------------------------------------------------------- routing

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private record Route(String method, String host, Pattern path, Handler handler) {
    }

    /** A route for any host. */
    public static void route(String method, String pathRegex, Handler h) {
        route(method, null, pathRegex, h);
    }

    /** A route only for requests whose Host header is {@code host} (for paths two hosts share). */
    public static void route(String method, String host, String pathRegex, Handler h) {
        routes.add(new Route(method, host, Pattern.compile(pathRegex), h));
    }

    private static void dispatch(HttpExchange ex) {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String host = hostOf(ex);
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.startsWith("/") ? raw.substring(1) : raw;
            Route found = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.host != null && !r.host.equalsIgnoreCase(host)) {
                    continue;
                }
                Matcher mm = r.path.matcher(path);
                if (!mm.matches()) {
                    continue;
                }
                pathKnown = true;
                if (r.method.equals(method)) {
                    found = r;
                    m = mm;
                    break;
                }
            }
            if (found == null) {
                int status = pathKnown ? 405 : 404;
                reply = envelope(status, status, (pathKnown ? "method not allowed: " : "no such path: ") + method + " /" + path, null);
            } else {
                Req req = new Req(ex, method, host, m);
                synchronized (LOCK) {
                    reply = found.handler.handle(req);
                }
            }
        } catch (Refusal r) {
            reply = envelope(200, r.code, r.getMessage(), r.data);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, 5000, "server error: " + e, null);
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            byte[] body = reply.body;
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String hostOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) {
            return "";
        }
        int colon = h.lastIndexOf(':');
        return (colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- request

    /** One request: path groups, and the parameters from the query and the body (form or JSON). */
    public static final class Req {
        public final HttpExchange ex;
        public final String method;
        public final String host;
        private final Matcher m;
        /** Query and body parameters; a JSON body's top-level members appear here as strings. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The body parsed as JSON, when it is JSON; else null. */
        public final JsonElement json;
        /** The file parts of a multipart body, by part name; its text parts are in params. */
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** The body as sent. */
        public final byte[] body;

        Req(HttpExchange ex, String method, String host, Matcher m) throws Exception {
            this.ex = ex;
            this.method = method;
            this.host = host;
            this.m = m;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            this.body = bytes;
            String body = new String(bytes, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().get("Content-Type")).toLowerCase(Locale.ROOT);
            String trimmed = body.trim();
            JsonElement parsed = null;
            if (type.contains("multipart/")) {
                parseMultipart(bytes, ex.getRequestHeaders().getFirst("Content-Type"), params, files);
            } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                parsed = JsonParser.parseString(trimmed);
                if (parsed.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (!trimmed.isEmpty() && !type.contains("image/") && !type.contains("octet-stream")) {
                parseForm(body, params);
            }
            this.json = parsed;
        }

        /** Path group {@code i} of the route's regex, URL-decoded. */
        public String path(int i) {
            String s = m.group(i);
            // '+' is a plain character in a path (URLDecoder would make it a space)
            return s == null ? null : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be present and not blank, else a refusal. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank()) {
                throw refuse(BAD_REQUEST, "缺少参数 " + name);
            }
            return v;
        }

        /** The logged-in user, or a 401 refusal. */
        public JsonObject user() {
            JsonObject u = userFor(ex);
            if (u == null) {
                throw refuse(LOGGED_OUT, "请先登录");
            }
            return u;
        }
    }

    /** A file part of a multipart body. */
    public record Upload(String filename, String contentType, byte[] bytes) {
    }

    /** Splits a multipart/form-data body at its boundary; parts with a filename are files. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
                                       Map<String, Upload> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";,]+)").matcher(contentType);
        if (!b.find()) {
            throw refuse(BAD_REQUEST, "multipart body without boundary");
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2); // drop the CRLF before the delimiter
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), type.find() ? type.group(1).trim() : "application/octet-stream", content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- replies

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A refusal: {"code":code,"msg":msg,"data":data} with HTTP 200, as the app expects. */
    public static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Refusal(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    public static Refusal refuse(int code, String msg) {
        return new Refusal(code, msg, null);
    }

    public static Refusal refuse(int code, String msg, Object data) {
        return new Refusal(code, msg, data);
    }

    public static Reply ok(String msg, Object data) {
        return envelope(200, OK, msg, data);
    }

    public static Reply ok(Object data) {
        return ok("success", data);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply envelope(int httpStatus, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply(httpStatus, "application/json; charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private static final SecureRandom RND = new SecureRandom();

    /** A random token of 32 hex digits. */
    public static String randomToken() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A random string of {@code n} decimal digits. */
    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RND.nextInt(10));
        }
        return sb.toString();
    }

    /** The current time as ISO-8601 with offset, e.g. 2024-05-01T10:00:00+08:00. */
    public static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    // ---------------------------------------------------------------- sessions

    /** token -> user id. Filled by a login; emptied for a user whose password is reset. */
    static final Map<String, String> sessions = new LinkedHashMap<>();

    /** The user whose token the request's "token" header carries, or null (answer 401). */
    public static JsonObject userFor(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        synchronized (sessions) {
            String id = sessions.get(token);
            return id == null ? null : Data.findBy("users", "id", id);
        }
    }

    /**
     * The last SMS code sent to {@code mobile}, or null. Kept in a system property, so a test
     * class from any Robolectric sandbox sees the code the running server made.
     */
    public static String lastSmsCode(String mobile) {
        return System.getProperty("backend.sms." + mobile);
    }

    /**
     * The right slider offset (dp) of the newest captcha puzzle, or null; for tests, which can't
     * look at the picture. Kept in a system property for the same reason as lastSmsCode.
     */
    public static Integer lastCaptchaOffset() {
        String s = System.getProperty("backend.captcha.offset");
        return s == null ? null : Integer.valueOf(s);
    }
}
