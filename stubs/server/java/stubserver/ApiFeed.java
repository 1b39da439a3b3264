// Stand-in for the app's backend server: the home feed of the micro page (cards built from the baike
// nodes, recipes, knowledge items, courses and posts of the store), the feed's buy/try check, and the
// early-learning card of micro pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

final class ApiFeed {
    private ApiFeed() {
    }

    // serverType: 1 baike, 3 college course, 4 week book, 5 card, 6 recipe;
    // card resourceType: 8 banner, 11 posts, 12 landscape 60s video, 13 portrait videos;
    // college resourceType: 3 video, 5 audio.
    static void register(Map<String, Api.Handler> m) {
        on(m, (r, s) -> {
            JsonObject o = Api.page(homeFeed(s), r, 20);
            o.addProperty("algoId", 1);
            o.addProperty("timeId", r.l(System.currentTimeMillis(), "timeId"));
            long user = r.user();
            JsonObject u = user == 0 ? null : s.find("users", "userId", user);
            if (u != null) o.addProperty("nickName", Store.str(u, "nickname"));
            JsonObject baby = ApiCore.currentBaby(s, user);
            if (baby != null) o.addProperty("babyName", Store.str(baby, "babyName"));
            return o;
        }, "portalfeed/feed/homepage");
        // Parenting home index: the guide list of the babyGuideList component, from the posts
        // (hot when read 50 times or more).
        on(m, (r, s) -> {
            JsonArray l = new JsonArray();
            for (JsonObject p : s.where("posts", p -> Store.num(p, "status") != 2)) {
                JsonObject g = new JsonObject();
                g.addProperty("postId", Store.num(p, "postId"));
                g.addProperty("title", Store.str(p, "title"));
                g.addProperty("hotTag", Store.num(p, "accessNum") >= 50);
                l.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("babyRearList", l);
            return o;
        }, "content/home/index");
        on(m, (r, s) -> {
            JsonObject k = s.find("knowledge", "id", r.need("courseId"));
            if (k == null) throw Api.notFound("course");
            long relaId = r.l(0, "relaId");
            boolean trial = Store.num(k, "isFree") == 1;
            for (JsonElement e : k.getAsJsonArray("items")) {
                if (Store.num(e.getAsJsonObject(), "id") == relaId) trial |= Store.bool(e.getAsJsonObject(), "trial");
            }
            JsonObject o = new JsonObject();
            o.addProperty("buy", ApiLearn.bought(s, r.user(), k));
            o.addProperty("tryFlag", trial);
            return o;
        }, "portalfeed/feed/jumpUrl");
        on(m, (r, s) -> {
            JsonObject e = s.obj("earlyLearning");
            int buy = ApiLearn.bought(s, r.user(), Store.num(e, "goodsId")) ? 1 : 0;
            JsonObject last = new JsonObject();
            for (String f : new String[]{"subjectId", "subjectName", "frontCover", "phaseMonth", "phaseLesson", "courses"}) {
                if (e.has(f)) last.add(f, e.get(f).deepCopy());
            }
            last.addProperty("isBuy", buy);
            JsonObject o = new JsonObject();
            o.add("lastSubject", last);
            if (e.has("preview")) o.add("preview", e.get("preview").deepCopy());
            o.addProperty("isBuy", buy);
            return o;
        }, "/education/3/early/microPageIndex");
    }

    /** All cards, one of each kind in turn, so that every page mixes the kinds. */
    static List<JsonObject> homeFeed(Store s) {
        List<List<JsonObject>> kinds = new ArrayList<>();
        List<JsonObject> videos = new ArrayList<>(); // college videos, a kind of their own
        kinds.add(videos);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : s.where("baikeNodes", n -> true)) {
            JsonObject b = new JsonObject();
            b.addProperty("nodeId", Store.num(n, "nodeId"));
            b.addProperty("nodeTitle", Store.str(n, "title"));
            b.addProperty("nodeFrontCover", Store.str(n, "frontCover"));
            b.addProperty("pageviewNum", Store.num(n, "pageviewNum"));
            b.addProperty("pageviewNumStr", Store.num(n, "pageviewNum") + "阅读");
            l.add(card(1, 0, "childRearingLibrary", b));
        }
        kinds.add(l);
        l = new ArrayList<>();
        for (JsonObject x : s.where("recipes", x -> Store.num(x, "status") != 2)) {
            JsonObject b = new JsonObject();
            b.addProperty("recipeId", Store.num(x, "id"));
            b.addProperty("recipeTitle", Store.str(x, "title"));
            b.addProperty("recipeHeadImages", Store.str(x, "headImages"));
            JsonArray images = new JsonArray();
            images.add(Store.str(x, "headImages"));
            b.add("recipeImagesList", images);
            b.addProperty("pageview", Store.num(x, "pageviewNum"));
            b.addProperty("pageviewStr", Store.num(x, "pageviewNum") + "浏览");
            l.add(card(6, 0, "recipe", b));
        }
        kinds.add(l);
        l = new ArrayList<>();
        for (JsonObject k : s.where("knowledge", k -> Store.num(k, "status") == 1)) {
            for (JsonElement e : k.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                boolean video = Store.num(i, "type") == 3;
                JsonObject b = new JsonObject();
                b.addProperty("courseId", Store.num(k, "id"));
                b.addProperty("courseTitle", Store.str(k, "name"));
                b.addProperty("relaId", Store.num(i, "id"));
                b.addProperty("relaTitle", Store.str(i, "name"));
                b.addProperty("frontCover", Store.str(k, "frontCover"));
                b.addProperty("onTrail", Store.bool(i, "trial"));
                b.addProperty("playCountStr", Store.num(k, "subscribers") + "次播放");
                b.addProperty("playUrl", "@BASE@media/" + Store.num(i, "id") + (video ? ".mp4" : ".mp3"));
                b.addProperty("courseFree", Store.num(k, "isFree") == 1);
                (video ? videos : l).add(card(3, video ? 3 : 5, "course", b));
            }
        }
        kinds.add(l);
        l = new ArrayList<>();
        JsonObject book = s.find("courses", "courseSymbol", "weekBook");
        for (JsonObject n : nodes(book)) {
            JsonObject b = new JsonObject();
            b.addProperty("courseId", Store.num(book, "courseId"));
            b.addProperty("courseTitle", Store.str(book, "courseName"));
            b.addProperty("relaId", Store.num(n, "relaId"));
            b.addProperty("relaTitle", Store.str(n, "title"));
            b.addProperty("categoryId", Store.num(book, "courseId"));
            b.addProperty("categoryName", Store.str(book, "courseName"));
            b.addProperty("categoryFrontCover", Store.str(book, "courseFrontCover"));
            b.addProperty("playCountStr", Store.num(n, "playNum") + "次播放");
            l.add(card(4, 0, "course", b));
        }
        kinds.add(l);
        l = new ArrayList<>();
        JsonObject sixty = s.find("courses", "courseSymbol", "sixty");
        JsonArray shorts = new JsonArray();
        for (JsonObject n : nodes(sixty)) {
            JsonObject b = new JsonObject();
            b.addProperty("relaId", Store.num(n, "relaId"));
            b.addProperty("relaTitle", Store.str(n, "title"));
            b.addProperty("courseTitle", Store.str(sixty, "courseName"));
            b.addProperty("frontCoverUrl", Store.str(n, "frontCoverUrl"));
            b.addProperty("contentId", Store.str(n, "contentId"));
            b.addProperty("contentName", Store.str(sixty, "courseName"));
            b.addProperty("sourceId", Store.str(n, "sourceId"));
            b.addProperty("playUrl", "@BASE@media/" + Store.num(n, "relaId") + ".mp4");
            b.addProperty("duration", Store.str(n, "duration"));
            b.addProperty("praiseNum", Store.num(n, "praiseNum"));
            b.addProperty("praiseNumStr", String.valueOf(Store.num(n, "praiseNum")));
            b.addProperty("playNum", Store.num(n, "playNum"));
            b.addProperty("playNumStr", Store.num(n, "playNum") + "次播放");
            shorts.add(b.deepCopy());
            l.add(card(5, 12, "ngmmSixtyVideo", b));
        }
        if (shorts.size() > 0) {
            JsonObject c = card(5, 13, "shortVideo", shorts);
            c.addProperty("cardExplain", Store.str(sixty, "courseSubTitle"));
            l.add(c);
        }
        kinds.add(l);
        l = new ArrayList<>();
        JsonArray posts = new JsonArray();
        for (JsonObject p : s.where("posts", p -> Store.num(p, "status") != 2)) {
            JsonObject author = s.find("users", "userId", Store.num(p, "authorId"));
            JsonObject b = new JsonObject();
            b.addProperty("postId", Store.num(p, "postId"));
            b.addProperty("postTitle", Store.str(p, "title"));
            b.addProperty("postImage", Store.str(p, "image"));
            b.addProperty("authorName", Store.str(author, "nickname"));
            b.addProperty("authorAvatar", Store.str(author, "avatar"));
            posts.add(b);
        }
        if (posts.size() > 0) {
            JsonObject c = card(5, 11, "post", posts);
            c.addProperty("cardTitle", "妈妈们都在聊");
            c.addProperty("cardExplain", "来社区看看大家的经验");
            l.add(c);
        }
        for (JsonObject x : s.where("feedBanners", x -> true)) {
            JsonObject b = new JsonObject();
            b.addProperty("frontCover", Store.str(x, "frontCover"));
            b.addProperty("linkUrl", Store.str(x, "linkUrl"));
            JsonObject c = card(5, 8, "imageBanner", b);
            c.addProperty("cardTitle", Store.str(x, "cardTitle"));
            c.addProperty("cardExplain", Store.str(x, "cardExplain"));
            l.add(c);
        }
        kinds.add(l);

        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; ; i++) {
            boolean any = false;
            for (List<JsonObject> k : kinds) {
                if (i < k.size()) {
                    JsonObject c = k.get(i);
                    c.addProperty("id", out.size() + 1);
                    c.addProperty("sort", out.size() + 1);
                    out.add(c);
                    any = true;
                }
            }
            if (!any) return out;
        }
    }

    static JsonObject card(int serverType, int resourceType, String slot, JsonElement payload) {
        JsonObject c = new JsonObject();
        c.addProperty("serverType", serverType);
        c.addProperty("resourceType", resourceType);
        c.add(slot, payload);
        return c;
    }

    static List<JsonObject> nodes(JsonObject course) {
        List<JsonObject> l = new ArrayList<>();
        if (course != null && course.has("nodes")) {
            for (JsonElement e : course.getAsJsonArray("nodes")) l.add(e.getAsJsonObject());
        }
        return l;
    }
}
