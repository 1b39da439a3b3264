// Stand-in for the app's backend server: the route table and the helpers that the handlers share
// (paging, copying store objects, user-scoped records).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Api {
    private Api() {
    }

    /** Computes the data of one answer from the request and the store; throws ApiError for an error code. */
    interface Handler {
        JsonElement handle(Req r, Store s);
    }

    static void registerAll(Map<String, Handler> m) {
        ApiCore.register(m);
        ApiMall.register(m);
        ApiLearn.register(m);
        ApiFood.register(m);
        ApiMore.register(m);
        ApiBase.register(m);
        ApiFeed.register(m);
        ApiDist.register(m);
        ApiCoupon.register(m);
    }

    /** Registers one handler under several paths (written as in the Retrofit annotations). */
    static void on(Map<String, Handler> m, Handler h, String... paths) {
        for (String p : paths) m.put(StubServer.normalize(p), h);
    }

    static StubServer.ApiError notFound(String what) {
        return new StubServer.ApiError(StubServer.NOT_FOUND, what + " not found");
    }

    static StubServer.ApiError fail(int code, String desc) {
        return new StubServer.ApiError(code, desc);
    }

    /** One page of items in the list shape the app reads: data, totalNumber, currentPage (pageNumber), pageSize. */
    static JsonObject page(List<? extends JsonElement> items, Req r, int defSize) {
        int page = r.page();
        int size = r.pageSize(defSize);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) out.add(items.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.add("data", out);
        o.addProperty("totalNumber", items.size());
        o.addProperty("currentPage", page);
        o.addProperty("pageNumber", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalPage", (items.size() + size - 1) / size);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e.deepCopy());
        return a;
    }

    /** Items whose field (a number or an array of numbers) holds value. */
    static boolean holds(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (value.equals(Store.text(x))) return true;
            return false;
        }
        return value.equals(Store.text(e));
    }

    static JsonPrimitive bool(boolean b) {
        return new JsonPrimitive(b);
    }

    static JsonPrimitive num(long n) {
        return new JsonPrimitive(n);
    }

    /** Ids of the objects of one user in a collection of {userId, kind, targetId} marks (likes, collections). */
    static boolean marked(Store s, String coll, long user, String kind, long target) {
        return user != 0 && !s.where(coll, o -> Store.num(o, "userId") == user && kind.equals(Store.str(o, "kind"))
                && Store.num(o, "targetId") == target).isEmpty();
    }

    /** Sets or clears a mark; returns false when nothing changed. */
    static boolean mark(Store s, String coll, long user, String kind, long target, boolean on) {
        List<JsonObject> have = s.where(coll, o -> Store.num(o, "userId") == user && kind.equals(Store.str(o, "kind"))
                && Store.num(o, "targetId") == target);
        if (on == !have.isEmpty()) return false;
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", user);
            o.addProperty("kind", kind);
            o.addProperty("targetId", target);
            o.addProperty("time", System.currentTimeMillis());
            s.add(coll, o);
        } else {
            for (JsonObject o : have) s.remove(coll, o);
        }
        return true;
    }

    static List<JsonObject> sorted(List<JsonObject> in, String field, boolean desc) {
        List<JsonObject> l = new ArrayList<>(in);
        l.sort((a, b) -> Long.compare(Store.num(a, field), Store.num(b, field)) * (desc ? -1 : 1));
        return l;
    }
}
