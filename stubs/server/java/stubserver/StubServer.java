// Stand-in for the app's backend server (not the real service): a small HTTP server on 127.0.0.1
// that answers the Retrofit endpoints the app calls, from the JSON store in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in backend. Every host of the app points at {@link #baseUrl()}, so requests are told apart
 * by path alone. Answers use the envelope {code, desc, data}; 10000 is success. A path it does not
 * know, or a request it cannot serve, gets an error code.
 */
public final class StubServer {
    public static final int OK = 10000;
    /** Unknown endpoint. */
    public static final int NO_SUCH_API = 40400;
    /** The item asked for is not in the store. */
    public static final int NOT_FOUND = 40404;
    /** A required request field is missing or malformed. */
    public static final int BAD_REQUEST = 40000;
    /** The call needs a logged-in user (x-user-id + x-access-token). */
    public static final int NEED_LOGIN = 40001;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final byte[] placeholder;

    private StubServer(HttpServer http, Store store, byte[] placeholder) {
        this.http = http;
        this.store = store;
        this.placeholder = placeholder;
    }

    /** Starts on 127.0.0.1 with the data folder found from the working directory. 0 = a free port. */
    public static StubServer start(int port) {
        return start(port, findDataDir());
    }

    /** Starts on 127.0.0.1 with the given data folder. 0 = a free port. */
    public static StubServer start(int port, File dataDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer s = serve(http, dataDir);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    /** Serves a fresh store on a running server (the one a test run's host started), in place of what it served. */
    public static StubServer on(HttpServer http) {
        http.removeContext("/");
        try {
            return serve(http, findDataDir());
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    private static StubServer serve(HttpServer http, File dataDir) throws IOException {
        byte[] png = Files.readAllBytes(new File(dataDir, "placeholder.png").toPath());
        StubServer s = new StubServer(http, Store.load(dataDir), png);
        Api.registerAll(s.routes);
        http.createContext("/", s::handle);
        return s;
    }

    static File findDataDir() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return new File(prop);
        for (String p : new String[]{"stubs/server/data", "data", "../stubs/server/data"}) {
            File f = new File(p);
            if (new File(f, "config.json").isFile()) return f;
        }
        throw new IllegalStateException("stub server data folder not found (stubs/server/data)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public HttpServer http() {
        return http;
    }

    /** The store behind this server, for tests that want to look at what a call changed. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            if (path.equals("img/placeholder.png") || path.startsWith("media/")) {
                reply(ex, 200, path.startsWith("media/") ? "application/octet-stream" : "image/png", placeholder);
                return;
            }
            if (path.startsWith("page/") && "GET".equals(ex.getRequestMethod())) {
                servePage(ex, path.substring(5));
                return;
            }
            if (path.equals("sa")) {
                keepSensorsEvents(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply(ex, 200, "text/plain", new byte[0]);
                return;
            }
            JsonObject env;
            try {
                env = dispatch(Req.parse(ex, path, store));
            } catch (ApiError e) {
                env = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
            }
            byte[] out = GSON.toJson(env).replace("@BASE@", baseUrl()).getBytes(StandardCharsets.UTF_8);
            reply(ex, 200, "application/json;charset=UTF-8", out);
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", ("stub server error: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject dispatch(Req req) {
        Api.Handler h = routes.get(req.path);
        if (h == null) {
            // education/{bizType}/... style paths: the number in the second segment is a parameter.
            String[] seg = req.path.split("/");
            if (seg.length > 2 && seg[1].matches("\\d+")) {
                h = routes.get(seg[0] + "/{n}/" + String.join("/", List.of(seg).subList(2, seg.length)));
                req.pathVar = seg[1];
            }
        }
        if (h == null) return envelope(NO_SUCH_API, "no such endpoint: /" + req.path, JsonNull.INSTANCE);
        try {
            JsonElement data;
            synchronized (store) {
                data = h.handle(req, store);
            }
            return envelope(OK, "success", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int code, String desc, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.addProperty("msg", desc);
        o.add("data", data);
        return o;
    }

    /**
     * The Sensors SDK posts the form fields gzip and data_list: a JSON array of events, gzipped and
     * base64-encoded when gzip is 1. Each event is kept in the collection sensorsEvents.
     */
    private void keepSensorsEvents(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String kv : form.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) fields.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String data = fields.getOrDefault("data_list", "[]");
        if ("1".equals(fields.get("gzip"))) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
                data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        synchronized (store) {
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) store.add("sensorsEvents", e.getAsJsonObject());
        }
    }

    private void servePage(HttpExchange ex, String id) throws IOException {
        JsonObject page = store.find("microPages", "id", id);
        if (page == null) {
            reply(ex, 404, "text/html;charset=UTF-8", "<html><body>no such page</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = Store.str(page, "title").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>micro page " + id + "</p></body></html>";
        reply(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static String normalize(String raw) {
        String p = URLDecoder.decode(raw == null ? "" : raw, StandardCharsets.UTF_8).replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Parses a JSON text, or returns an empty object for an empty or non-object body. */
    static JsonObject parseObject(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "request body is not JSON");
        }
    }

    /** An answer with an error code instead of data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
