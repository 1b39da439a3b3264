// Stand-in for the app's backend server: one parsed request (path, JSON body merged with the
// query parameters, and the user named by the x-user-id / x-access-token headers).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class Req {
    final String path;
    final JsonObject body;
    /** The user that the headers name with a valid token, or 0 for a visitor. */
    final long headerUser;
    /** The number in the second path segment of education/{n}/... paths, if any. */
    String pathVar;

    Req(String path, JsonObject body, long headerUser) {
        this.path = path;
        this.body = body;
        this.headerUser = headerUser;
    }

    static Req parse(HttpExchange ex, String path, Store store) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = StubServer.parseObject(text);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                if (!body.has(k)) body.add(k, new JsonPrimitive(v));
            }
        }
        long user = 0;
        String uid = ex.getRequestHeaders().getFirst("x-user-id");
        String token = ex.getRequestHeaders().getFirst("x-access-token");
        if (uid != null && token != null) {
            synchronized (store) {
                JsonObject u = store.find("users", "userId", uid);
                if (u != null && ApiCore.tokenValid(u, token)) user = Store.num(u, "userId");
            }
        }
        return new Req(path, body, user);
    }

    /** The first of the keys that the body has, or null. */
    JsonElement get(String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    String s(String... keys) {
        JsonElement e = get(keys);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    long l(long def, String... keys) {
        JsonElement e = get(keys);
        if (e == null || !e.isJsonPrimitive()) return def;
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            throw new StubServer.ApiError(StubServer.BAD_REQUEST, "field " + keys[0] + " is not a number");
        }
    }

    int i(int def, String... keys) {
        return (int) l(def, keys);
    }

    /** A required number: the answer is an error code when none of the keys is given. */
    long need(String... keys) {
        if (get(keys) == null) throw new StubServer.ApiError(StubServer.BAD_REQUEST, "missing field " + keys[0]);
        return l(0, keys);
    }

    String needS(String... keys) {
        String v = s(keys);
        if (v == null || v.isEmpty()) throw new StubServer.ApiError(StubServer.BAD_REQUEST, "missing field " + keys[0]);
        return v;
    }

    /** The user of a call: the header user, else the body's userId (reads only), else 0. */
    long user() {
        return headerUser != 0 ? headerUser : l(0, "userId", "uid");
    }

    /** The logged-in user, required by calls that write for a user. */
    long loggedIn() {
        if (headerUser == 0) throw new StubServer.ApiError(StubServer.NEED_LOGIN, "please log in");
        return headerUser;
    }

    int page() {
        return Math.max(1, i(1, "currentPage", "pageNumber", "pageNum", "pageNo", "page", "pageIndex"));
    }

    int pageSize(int def) {
        int n = i(def, "pageSize", "size", "limit");
        return n <= 0 ? def : n;
    }
}
