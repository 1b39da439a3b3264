// Stand-in for the app's backend server: content feedback (rate options, rate submit) and a
// user's post lists (published posts, liked posts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

final class ApiBase {
    private ApiBase() {
    }

    static void register(Map<String, Api.Handler> m) {
        on(m, (r, s) -> {
            JsonObject o = new JsonObject();
            o.add("rateItemList", Api.array(s.where("rateOptions", x -> true)));
            return o;
        }, "education/common/rate/getRateOptionInfo");
        // Feedback (rateType 2) needs a chosen option or some text; options must be known codes.
        on(m, (r, s) -> {
            long user = r.user();
            long serverId = r.l(0, "serverId");
            int rateType = r.i(0, "rateType");
            JsonArray items = r.body.has("rateItemList") && r.body.get("rateItemList").isJsonArray()
                    ? r.body.getAsJsonArray("rateItemList") : new JsonArray();
            String content = r.s("rateContent");
            if (rateType == 2 && items.size() == 0 && (content == null || content.isEmpty())) {
                throw Api.fail(StubServer.BAD_REQUEST, "请选择问题种类或者填写反馈内容");
            }
            for (JsonElement e : items) {
                String code = Store.str(e.getAsJsonObject(), "optionCode");
                if (s.find("rateOptions", "optionCode", code) == null) throw Api.notFound("rate option " + code);
            }
            JsonObject rate = r.body.deepCopy();
            rate.addProperty("userId", user);
            rate.addProperty("serverId", serverId);
            rate.addProperty("time", System.currentTimeMillis());
            s.add("rates", rate);
            return new JsonObject();
        }, "education/common/rate/rate");
        // The app sends the viewer as userId and the user whose posts are listed as follow.
        on(m, (r, s) -> {
            long follow = r.l(0, "follow");
            long author = follow != 0 ? follow : r.l(r.user(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Api.sorted(s.where("posts", p -> Store.num(p, "status") != 2
                    && Store.num(p, "authorId") == author), "createTime", true)) out.add(ApiMore.post(s, p, r.user()));
            return Api.page(out, r, 20);
        }, "personalCenter/publishPostList");
        // Posts the queried user liked, newest like first; one page (curPage, pageSize) as a list.
        on(m, (r, s) -> {
            long liker = r.l(r.user(), "queryUserId");
            int page = Math.max(1, r.i(1, "curPage"));
            int size = r.pageSize(20);
            List<JsonObject> marks = Api.sorted(s.where("marks", x -> "postLike".equals(Store.str(x, "kind"))
                    && Store.num(x, "userId") == liker), "time", true);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : marks) {
                JsonObject p = s.find("posts", "postId", Store.num(x, "targetId"));
                if (p != null && Store.num(p, "status") != 2) out.add(ApiMore.post(s, p, r.user()));
            }
            return Api.array(out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size)));
        }, "content/community/post/list/like");
    }
}
