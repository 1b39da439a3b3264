// Stand-in for the app's backend server: distribution share resources (the posts of the one-step
// share page), short links, distributors and their commission.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static stubserver.Api.on;

final class ApiDist {
    private ApiDist() {
    }

    static void register(Map<String, Api.Handler> m) {
        // The share resource of an item for a biz type: {itemId, itemName, posts:[{postImages
        // ("a|b"), postVideos, postCopywriting}]}. The app reads the whole envelope (code + data).
        on(m, (r, s) -> {
            long item = r.need("itemId");
            long biz = r.l(0, "bizType");
            JsonObject res = null;
            for (JsonObject x : s.where("distShareResources", x -> Store.num(x, "itemId") == item
                    && (biz == 0 || Store.num(x, "bizType") == biz))) res = x;
            if (res == null) throw Api.notFound("share resource of item " + item);
            JsonObject o = res.deepCopy();
            o.remove("bizType");
            return o;
        }, "dist/post/resource/share");
        // A short link for a target URL; the same target gets the same key.
        on(m, (r, s) -> {
            String target = r.needS("targetUrl");
            JsonObject link = s.find("shortLinks", "targetUrl", target);
            if (link == null) {
                link = new JsonObject();
                link.addProperty("shortKey", s.nextId("shortLinks", "shortKey", 1000));
                link.addProperty("targetUrl", target);
                s.add("shortLinks", link);
            }
            return new JsonPrimitive("@BASE@s/" + Store.str(link, "shortKey"));
        }, "short/generate");
        // The user's place in distribution; a user not in distributors is none.
        on(m, (r, s) -> {
            JsonObject d = s.find("distributors", "userId", r.loggedIn());
            if (d == null) throw Api.notFound("distributor");
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.num(d, "userId"));
            o.addProperty("roleName", Store.str(d, "roleName"));
            return o;
        }, "dist/user/detail");
        // A distributor's commission on an item sold at sellPrice (fen); others see none.
        on(m, (r, s) -> {
            JsonObject d = s.find("distributors", "userId", r.user());
            JsonObject o = new JsonObject();
            o.addProperty("seeFlag", d == null ? 0 : 1);
            o.addProperty("reckonAmount", d == null ? 0 : r.need("sellPrice") * Store.num(d, "rate") / 100);
            return o;
        }, "dist/commission/reckon");
    }
}
