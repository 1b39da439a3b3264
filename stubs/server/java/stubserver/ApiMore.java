// Stand-in for the app's backend server: community posts (like, report),
// the wiki feed, the solid-food calendar, the user's orders and popup switches.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

/**
 * Registers path handlers for community posts (liking, report types, reporting), a paged wiki feed
 * built from baike nodes, a solid-food card built from the current baby and the middle day of the
 * home menu, the user's orders and popup switches, all read from and written to the shared store.
 * Liking and reporting need a logged-in header user and go through livePost, which treats posts
 * with status 2 as not found. post() copies a post and adds its author, like count and the
 * viewer's like and collect marks.
 */
final class ApiMore {
    private ApiMore() {
    }

    static void register(Map<String, Api.Handler> m) {
        on(m, (r, s) -> {
            JsonObject p = livePost(s, r.need("postId", "id", "serverId"));
            String likeKey = r.body.has("isLike") ? "isLike" : r.body.has("like") ? "like" : "isAddPraise";
            boolean like = !r.body.has(likeKey) || Store.bool(r.body, likeKey);
            Api.mark(s, "marks", r.loggedIn(), "postLike", Store.num(p, "postId"), like);
            return Api.bool(true);
        }, "content/community/post/like");
        on(m, (r, s) -> Api.array(s.where("reportTypes", t -> true)), "content/community/post/report/type");
        on(m, (r, s) -> {
            long user = r.loggedIn();
            JsonObject p = livePost(s, r.need("postId", "id"));
            long type = r.need("reportTypeId", "reportType");
            if (s.find("reportTypes", "reportTypeId", type) == null) throw Api.notFound("report type");
            JsonObject rep = new JsonObject();
            rep.addProperty("userId", user);
            rep.addProperty("postId", Store.num(p, "postId"));
            rep.addProperty("reportTypeId", type);
            rep.addProperty("time", System.currentTimeMillis());
            s.add("reports", rep);
            return Api.bool(true);
        }, "content/community/post/report");

        // The wiki feed lists baike nodes (the home feed is in ApiFeed).
        on(m, (r, s) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : s.where("baikeNodes", n -> true)) {
                JsonObject o = new JsonObject();
                o.addProperty("nodeId", Store.num(n, "nodeId"));
                o.addProperty("nodeTitle", Store.str(n, "title"));
                o.addProperty("firstTextContent", Store.str(n, "introduction"));
                o.addProperty("categoryId", Store.num(n, "categoryId"));
                o.addProperty("bookName", "育儿百科");
                o.addProperty("bookFrontCover", Store.str(n, "frontCover"));
                out.add(o);
            }
            return Api.page(out, r, 10);
        }, "education/103/parentingwiki/feed/pageQuery");
        on(m, (r, s) -> {
            JsonObject o = new JsonObject();
            JsonObject baby = ApiCore.currentBaby(s, r.user());
            JsonObject ui = new JsonObject();
            if (baby != null) {
                JsonObject b = ApiCore.withAge(baby);
                ui.addProperty("userId", Store.num(b, "userId"));
                ui.addProperty("babyId", Store.num(b, "babyId"));
                ui.addProperty("babyName", Store.str(b, "babyName"));
                ui.addProperty("sexId", Store.num(b, "sexId"));
                ui.addProperty("ageDesc", Store.str(b, "ageDesc"));
            }
            o.add("userInfo", ui);
            o.addProperty("dayNum", java.time.LocalDate.now().getDayOfMonth()); // the card's date: today's menu
            // today's meals of the home menu (the middle day), each with its time as HH:mm and its dishes
            JsonArray days = ApiFood.menus(s, false), list = new JsonArray();
            for (JsonElement meal : days.isEmpty() ? new JsonArray() : days.get(days.size() / 2).getAsJsonObject().getAsJsonArray("detailList")) {
                meal.getAsJsonObject().addProperty("time", Store.str(meal.getAsJsonObject(), "time").substring(0, 5));
                list.add(meal);
            }
            o.add("detailList", list);
            return o;
        }, "/solidfoods/indexCalendar");

        on(m, (r, s) -> Api.page(s.where("orders", o -> Store.num(o, "userId") == r.loggedIn()), r, 20).get("data"),
                "trade/queryMyTradeList");
        on(m, (r, s) -> Api.bool(Store.bool(s.obj("appConfig"), "knowledgePopup")), "knowledge/popup/switch");
        on(m, (r, s) -> Api.bool(s.where("orders", o -> Store.num(o, "userId") == r.user()).isEmpty()), "/earlylearning/card/isNewUser");
    }

    static JsonObject livePost(Store s, long id) {
        JsonObject p = s.find("posts", "postId", id);
        if (p == null || Store.num(p, "status") == 2) throw Api.notFound("post");
        return p;
    }

    static JsonObject post(Store s, JsonObject p, long user) {
        JsonObject o = p.deepCopy();
        long id = Store.num(p, "postId");
        JsonObject a = s.find("users", "userId", Store.num(p, "authorId"));
        o.addProperty("authorName", Store.str(a, "nickname"));
        o.addProperty("authorAvatar", Store.str(a, "avatar"));
        o.addProperty("isTalent", Store.bool(a, "talent"));
        o.addProperty("likeNum", s.where("marks", x -> "postLike".equals(Store.str(x, "kind")) && Store.num(x, "targetId") == id).size());
        o.addProperty("isLike", Api.marked(s, "marks", user, "postLike", id));
        o.addProperty("isCollect", Api.marked(s, "marks", user, "postCollect", id));
        return o;
    }
}
