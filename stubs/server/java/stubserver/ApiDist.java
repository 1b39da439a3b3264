// Stand-in for the app's backend server: distribution share resources (the posts of the one-step
// share page) and short links.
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
    }
}
