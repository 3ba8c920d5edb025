/*
 * Local replacement server (stub) for the app's messaging server, which can't be had. Plain Java 17
 * on the JDK's HttpServer: REST answers in the {"reply": ...} envelope the app reads, Basic auth with
 * the session key issued by /v2/login, and the server-sent-events stream GET /v2/events.
 *
 * Run: java com.solmero.stubserver.StubServer [PORT [SEED]] (0 = any free port), or from tests:
 * StubServer.start(0) ... stop(). It listens on 127.0.0.1 only.
 */
package com.solmero.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.solmero.stubserver.Store.str;

public final class StubServer {

    /** One parsed request. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        List<String> params = new ArrayList<>();
        HttpExchange ex;
        byte[] raw;
        Map<String, Object> body = new LinkedHashMap<>();
        Object json;
        Map<String, byte[]> files = new LinkedHashMap<>();
        /** The session key the request came with, and its user. */
        String session;
        String user;

        String p(int i) {
            return params.get(i);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String org() {
            String o = header("TT-X-Organization-Key");
            return o != null ? o : "";
        }
    }

    /** One answer: status, JSON body (or none) and extra headers. */
    static final class Res {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean open, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final Events events = new Events();
    private HttpServer http;
    private ExecutorService pool;

    StubServer(Store store) {
        this.store = store;
        Routes.register(this);
    }

    // ---- start and stop ----

    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(new Store(seed));
        s.replaySeed();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** Seeded messages wait as pending events, so a first sign-in downloads them. */
    private void replaySeed() {
        for (Map<String, Object> m : store.messages.values()) {
            String type = m.containsKey("group_token") ? "solmero:iq:group_message" : "solmero:iq:message";
            for (String u : store.recipients(m)) events.push(u, type, store.messageView(m, u));
            events.push(str(m, "sender"), type, store.messageView(m, str(m, "sender")));
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's server setting takes, e.g. http://127.0.0.1:8080 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        events.closeAll();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("listening on 127.0.0.1:" + s.port());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ---- routing ----

    void route(String method, String template, Handler h) {
        add(method, template, false, h);
    }

    /** A route that needs no session. */
    void open(String method, String template, Handler h) {
        add(method, template, true, h);
    }

    private void add(String method, String template, boolean open, Handler h) {
        String regex = template.replaceAll("\\{[^/]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), open, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            res = dispatch(r);
            if (res == null) {
                return; // the handler wrote the answer itself (event stream)
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, String.valueOf(e));
        }
        try {
            send(ex, res);
        } catch (IOException ignored) {
            // client went away
        }
    }

    private Res dispatch(Req r) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) {
                r.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            }
            r.session = sessionKey(r);
            synchronized (store) {
                r.user = r.session == null ? null : store.sessions.get(r.session);
            }
            if (!route.open && r.user == null) {
                return error(401, "Unauthorized");
            }
            if (route.handler instanceof Stream) {
                return route.handler.handle(r);
            }
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        return error(pathFound ? 405 : 404, "No such endpoint: " + r.method + " " + r.path);
    }

    /** Marks a handler that runs outside the store lock and writes its own answer. */
    interface Stream extends Handler {
    }

    private static String sessionKey(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String key = decode(auth.substring(6).trim());
        if (key == null) return null;
        int colon = key.indexOf(':');
        return colon >= 0 ? key.substring(0, colon) : key;
    }

    static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Multipart.parse(type, r.raw, r.body, r.files);
        } else if (r.raw.length > 0) {
            try {
                r.json = Json.parse(new String(r.raw, StandardCharsets.UTF_8));
                if (r.json instanceof Map) r.body = Json.obj(r.json);
            } catch (IllegalArgumentException e) {
                // not JSON: leave the body empty
            }
        }
        return r;
    }

    private static void send(HttpExchange ex, Res res) throws IOException {
        res.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (res.body == null) {
            ex.sendResponseHeaders(res.status == 200 ? 204 : res.status, -1);
            ex.close();
            return;
        }
        byte[] bytes;
        if (res.body instanceof byte[] b) {
            bytes = b;
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
        } else {
            bytes = Json.write(res.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(res.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers ----

    static Res reply(Object value) {
        return new Res(200, Json.map("reply", value));
    }

    static Res ok() {
        return new Res(204, null);
    }

    static Res error(int status, String message) {
        return new Res(status, Json.map("reply", null, "error", Json.map("code", status, "message", message)));
    }

    /** Opens the event stream of the signed-in user and writes it until the client leaves. */
    Res eventStream(Req r) throws IOException {
        HttpExchange ex = r.ex;
        ex.getResponseHeaders().add("Content-Type", "text/event-stream");
        ex.getResponseHeaders().add("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            events.stream(r.user, r.session, r.header("TT-X-Features"), out);
        } catch (IOException ignored) {
            // client closed the stream
        }
        return null;
    }

    /** Minimal multipart/form-data reader: text fields go to the body, file parts to files. */
    static final class Multipart {
        static void parse(String contentType, byte[] raw, Map<String, Object> fields, Map<String, byte[]> files) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return;
            byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(raw, delimiter, start);
                if (next < 0) break;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(raw, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (!file.find() && headers.matches("(?is).*content-type:\\s*image/.*")) {
                        files.put(name.group(1), content.toByteArray()); // a picture sent as a plain part (no file name)
                    } else if (file.find(0)) {
                        files.put(name.group(1), content.toByteArray());
                        fields.put(name.group(1) + "_name", file.group(1));
                        Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                        fields.put(name.group(1) + "_type", ct.find() ? ct.group(1) : "application/octet-stream");
                    } else {
                        fields.put(name.group(1), content.toString(StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    static List<String> ids(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof List<?> l) {
            for (Object o : l) out.add(o instanceof Map ? str(Json.obj(o), "id") : String.valueOf(o));
        } else if (value != null && !String.valueOf(value).isEmpty()) {
            for (String s : String.valueOf(value).split(",")) out.add(s.trim());
        }
        return out;
    }
}
