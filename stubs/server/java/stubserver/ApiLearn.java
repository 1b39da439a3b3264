// Stand-in for the app's backend server: knowledge items (paid audio/video columns) and their
// playlists, play auth and play progress, free courses and their nodes (childcare, week book, mom
// radio), and comments with replies, deletes and likes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

final class ApiLearn {
    private ApiLearn() {
    }

    static void register(Map<String, Api.Handler> m) {
        // An item of a knowledge goods: the players send goodsId and relationId, the home feed
        // sends courseId and relaId (goodsId 0).
        on(m, (r, s) -> {
            long goodsId = r.l(0, "goodsId"), rel = r.l(0, "relationId");
            JsonObject k = knowledge(s, goodsId != 0 ? goodsId : r.need("courseId"));
            if (rel == 0) rel = r.l(0, "relaId");
            JsonObject item = rel == 0 ? first(k) : item(k, rel);
            if (item == null) throw Api.notFound("knowledge item");
            JsonObject o = item.deepCopy();
            o.addProperty("goodsId", Store.num(k, "id"));
            o.addProperty("goodsName", Store.str(k, "name"));
            o.addProperty("goodsSubtitle", Store.str(k, "subtitle"));
            o.addProperty("goodsFrontCover", Store.str(k, "frontCover"));
            o.addProperty("goodsType", Store.num(k, "type"));
            for (String f : new String[]{"isEnd", "periods", "subscribers", "amount", "originalPrice", "isFree", "topicId", "status"}) {
                o.add(f, k.get(f));
            }
            if (!o.has("frontCover")) o.addProperty("frontCover", Store.str(k, "frontCover"));
            o.addProperty("isBuy", bought(s, r.user(), k));
            return o;
        }, "knowledge/commodityRelation/getCommodityRelation");
        on(m, (r, s) -> {
            long user = r.user();
            JsonObject k = knowledge(s, r.need("goodsId", "id"));
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", Store.num(k, "id"));
            o.addProperty("goodsName", Store.str(k, "name"));
            o.addProperty("goodsFrontCover", Store.str(k, "frontCover"));
            o.addProperty("goodsType", Store.num(k, "type"));
            JsonArray data = new JsonArray();
            for (JsonElement e : k.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject().deepCopy();
                JsonObject rec = record(s, user, Store.num(k, "id"), Store.num(it, "id"));
                it.addProperty("playPercent", rec == null ? 0 : rec.get("playPercent").getAsDouble());
                data.add(it);
            }
            o.add("data", data);
            return o;
        }, "knowledge/source/getPlaylist");

        // Series courses: the user's latest subscribed course of a kind, and which phases of a course are bought.
        on(m, (r, s) -> {
            long user = r.loggedIn();
            String biz = r.s("bizSymbol");
            long course = 0;
            for (JsonObject o : s.where("seriesSubscriptions", o -> Store.num(o, "userId") == user && Store.str(o, "bizSymbol").equals(biz))) {
                course = Store.num(o, "courseId");
            }
            JsonObject o = new JsonObject();
            o.addProperty("courseId", course);
            return o;
        }, "education/course/queryLastestCourseSubscription");
        on(m, (r, s) -> {
            long user = r.loggedIn();
            JsonObject course = s.find("seriesCourses", "id", r.need("courseId"));
            if (course == null) throw Api.notFound("series course");
            JsonArray phases = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("phases")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                long phase = Store.num(p, "phaseCourseId");
                p.addProperty("isBuy", !s.where("seriesSubscriptions", o -> Store.num(o, "userId") == user
                        && Store.num(o, "phaseCourseId") == phase).isEmpty());
                phases.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("phaseSubList", phases);
            return o;
        }, "education/13/series/getSubscription");

        // Play auth: the source must be free, a trial, or bought by the user. The early-learning
        // card asks by subjectId and courseId: an unlocked course, or any once the subject is bought.
        Api.Handler auth = (r, s) -> {
            String cid = r.s("contentId");
            long rela = r.l(0, "relaId", "relationId");
            long subject = r.l(0, "subjectId");
            JsonObject[] found = subject != 0 ? earlyCourse(s, subject, r.l(0, "courseId")) : source(s, cid, rela);
            if (found == null) throw Api.notFound("media source");
            JsonObject owner = found[0], src = found[1];
            // only knowledge goods and early-learning subjects are sold; courses, recipes and baike nodes play for everyone
            boolean open = subject != 0 ? Store.num(src, "isLock") == 0 || bought(s, r.user(), Store.num(owner, "goodsId"))
                    : !owner.has("items") || Store.num(owner, "isFree") == 1 || Store.bool(src, "trial") || bought(s, r.user(), owner);
            if (!open) throw Api.fail(40030, "购买后才能播放");
            JsonObject o = new JsonObject();
            String id = Store.str(src, "contentId");
            o.addProperty("contentId", id);
            o.addProperty("playAuth", "stub-auth-" + id + "-" + r.user());
            o.addProperty("playUrl", "@BASE@media/" + id + (Store.num(src, "type") == 3 || src.has("steps")
                    || Store.num(src, "containsVideo") == 1 ? ".mp4" : ".mp3"));
            o.addProperty("videoRate", "SD");
            o.addProperty("duration", Store.str(src, "duration"));
            return o;
        };
        on(m, auth, "knowledge/source/getSourcePlayAuth", "education/common/video/getSourcePlayAuth");

        // Play progress of the user per item.
        on(m, (r, s) -> {
            long user = r.user();
            if (user == 0) throw Api.fail(StubServer.NEED_LOGIN, "please log in");
            long goodsId = r.need("goodsId", "courseId");
            long rel = r.l(0, "relationId", "relaId");
            String cid = r.s("contentId");
            if (rel == 0 && cid != null) {
                JsonObject[] f = source(s, cid, 0);
                if (f != null) rel = Store.num(f[1], f[1].has("relaId") ? "relaId" : "id");
            }
            if (rel == 0) throw Api.fail(StubServer.BAD_REQUEST, "missing field relationId");
            double pct = r.get("playPercent", "percent") == null ? 0 : r.get("playPercent", "percent").getAsDouble();
            JsonObject rec = record(s, user, goodsId, rel);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("userId", user);
                rec.addProperty("goodsId", goodsId);
                rec.addProperty("relationId", rel);
                s.add("playRecords", rec);
            }
            rec.addProperty("playPercent", Math.max(pct, rec.has("playPercent") ? rec.get("playPercent").getAsDouble() : 0));
            rec.addProperty("time", System.currentTimeMillis());
            return new JsonPrimitive("ok");
        }, "education/common/video/updatePlayBehavior");

        // Free courses (childcare, week book, mom radio) and their nodes.
        on(m, (r, s) -> {
            String sym = r.s("courseSymbol");
            long biz = r.l(5, "bizType");
            List<JsonObject> l = s.where("courses", c -> (sym == null || sym.isEmpty() || sym.equals(Store.str(c, "courseSymbol")))
                    && Store.num(c, "bizType") == biz);
            if (l.isEmpty()) throw Api.notFound("course " + sym);
            JsonObject o = homeLore(s, l.get(0), r.user());
            // The home's week-book card asks with searchType 1: its books in responseList, each a
            // week-book course (as in the node detail below) with the course's nodes as its audios.
            if (r.l(0, "searchType") == 1) {
                JsonArray books = new JsonArray();
                for (JsonObject c : l) {
                    JsonObject b = new JsonObject();
                    for (String f : new String[]{"courseId", "courseName", "courseFrontCover"}) b.add(f, c.get(f));
                    b.add("categoryId", c.get("courseId"));
                    b.add("categoryName", c.get("courseName"));
                    b.add("categoryFrontCover", c.get("courseFrontCover"));
                    b.add("loreData", homeLore(s, c, r.user()).get("loreData"));
                    books.add(b);
                }
                o.add("responseList", books);
            }
            return o;
        }, "education/homelore");
        Api.Handler nodeDetail = (r, s) -> {
            JsonObject c = r.get("courseId") != null ? s.find("courses", "courseId", r.need("courseId")) : null;
            long nodeId = r.need("nodeId", "relaId", "id");
            if (c == null) {
                for (JsonObject x : s.where("courses", x -> node(x, nodeId) != null)) c = x;
            }
            JsonObject n = c == null ? null : node(c, nodeId);
            if (n == null) throw Api.notFound("course node");
            return nodeView(s, c, n, r.user());
        };
        on(m, nodeDetail, "education/5/course/getChildcareNodeDetail", "education/5/course/getMomRadioStationDetail");
        // A week-book node: the app sends the node's relaId as weekBookId and its book (category) as
        // nodeId, 0 when the link has none. A book here is the week-book course; its cover is the nodes' cover.
        on(m, (r, s) -> {
            long rela = r.need("weekBookId"), book = r.l(0, "nodeId");
            List<JsonObject> l = s.where("courses", x -> (book == 0 || Store.num(x, "courseId") == book) && node(x, rela) != null);
            if (l.isEmpty()) throw Api.notFound("week-book node");
            JsonObject c = l.get(0), o = nodeView(s, c, node(c, rela), r.user());
            o.addProperty("categoryId", Store.num(c, "courseId"));
            o.addProperty("categoryName", Store.str(c, "courseName"));
            o.addProperty("categorySubName", Store.str(c, "courseSubTitle"));
            o.addProperty("categoryFrontCover", Store.str(c, "courseFrontCover"));
            o.addProperty("courseTitle", Store.str(c, "courseName"));
            o.addProperty("frontCover", Store.str(o, "frontCoverUrl"));
            return o;
        }, "education/5/course/getWeekBookNodeDetail");

        // Comments: knowledge/... on a knowledge goods, education/{n}/... on a course of that biz type.
        on(m, (r, s) -> comments(r, s, "knowledge", r.need("goodsId")), "knowledge/comment/pageQueryKnowledgeComment");
        on(m, (r, s) -> comments(r, s, "education/" + r.pathVar, r.need("courseId", "goodsId")), "education/{n}/comment/pageQueryComment");
        on(m, (r, s) -> addComment(r, s, "knowledge", r.need("goodsId"), 0), "knowledge/comment/addComment");
        on(m, (r, s) -> addComment(r, s, "education/" + r.pathVar, r.need("courseId", "goodsId"), 0), "education/{n}/comment/addComment");
        on(m, (r, s) -> addComment(r, s, "knowledge", r.need("goodsId"), r.need("replyCommentId")), "knowledge/comment/replyComment");
        on(m, (r, s) -> addComment(r, s, "education/" + r.pathVar, r.need("courseId", "goodsId"), r.need("replyCommentId")),
                "education/{n}/comment/replyComment");
        Api.Handler delete = (r, s) -> {
            long user = r.loggedIn();
            JsonObject c = s.find("comments", "commentId", r.need("commentId", "id"));
            if (c == null || Store.num(c, "status") == 2) throw Api.notFound("comment");
            if (Store.num(c, "userId") != user) throw Api.fail(40031, "只能删除自己的评论");
            c.addProperty("status", 2);
            return Api.bool(true);
        };
        on(m, delete, "knowledge/comment/deleteComment", "education/{n}/comment/deleteComment");
        on(m, (r, s) -> like(r, s, r.need("commentId", "serverId")), "knowledge/comment/updateAgree");
        // Topic of a course (its board above the comments).
        on(m, (r, s) -> {
            JsonObject t = s.find("topics", "topicId", r.need("topicId"));
            if (t == null) throw Api.notFound("topic");
            return t;
        }, "content/community/topic/detail");
        on(m, (r, s) -> {
            long target = r.need("serverId", "commentId", "id");
            JsonObject c = s.find("comments", "commentId", target);
            if (c != null && ("education/" + r.pathVar).equals(Store.str(c, "biz"))) return like(r, s, target);
            // praise of a node or item of that biz type
            long user = r.loggedIn();
            boolean on = !r.body.has("like") || Store.bool(r.body, "like");
            Api.mark(s, "marks", user, "praise/" + r.pathVar, target, on);
            return Api.bool(true);
        }, "education/{n}/useraction/praise");
    }

    static JsonObject knowledge(Store s, long id) {
        JsonObject k = s.find("knowledge", "id", id);
        if (k == null) throw Api.notFound("knowledge goods");
        return k;
    }

    static JsonObject first(JsonObject k) {
        JsonArray a = k.getAsJsonArray("items");
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    static JsonObject item(JsonObject k, long id) {
        for (JsonElement e : k.getAsJsonArray("items")) if (Store.num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject node(JsonObject c, long id) {
        for (JsonElement e : c.getAsJsonArray("nodes")) if (Store.num(e.getAsJsonObject(), "relaId") == id) return e.getAsJsonObject();
        return null;
    }

    static boolean bought(Store s, long user, JsonObject k) {
        return bought(s, user, Store.num(k, "id"));
    }

    static boolean bought(Store s, long user, long goodsId) {
        return user != 0 && !s.where("purchases", p -> Store.num(p, "userId") == user && Store.num(p, "goodsId") == goodsId).isEmpty();
    }

    /** The early-learning card (owner) and its course of the subject. */
    static JsonObject[] earlyCourse(Store s, long subject, long courseId) {
        JsonObject e = s.obj("earlyLearning");
        if (Store.num(e, "subjectId") != subject) return null;
        for (JsonElement c : e.getAsJsonArray("courses")) {
            if (Store.num(c.getAsJsonObject(), "courseId") == courseId) return new JsonObject[]{e, c.getAsJsonObject()};
        }
        return null;
    }

    /** The owner (knowledge goods or course) and the item or node with the content id or relation id. */
    static JsonObject[] source(Store s, String contentId, long rela) {
        for (String coll : new String[]{"knowledge", "courses"}) {
            for (JsonElement e : s.all(coll)) {
                JsonObject owner = e.getAsJsonObject();
                JsonArray items = owner.getAsJsonArray(coll.equals("knowledge") ? "items" : "nodes");
                for (JsonElement x : items) {
                    JsonObject it = x.getAsJsonObject();
                    boolean byContent = contentId != null && !contentId.isEmpty() && contentId.equals(Store.str(it, "contentId"));
                    boolean byRela = (contentId == null || contentId.isEmpty()) && rela != 0
                            && rela == Store.num(it, it.has("relaId") ? "relaId" : "id");
                    if (byContent || byRela) return new JsonObject[]{owner, it};
                }
            }
        }
        for (JsonObject x : s.where("recipes", x -> contentId != null && contentId.equals(Store.str(x, "contentId")))) {
            return new JsonObject[]{x, x};
        }
        for (JsonObject x : s.where("baikeNodes", x -> contentId != null && (contentId.equals(Store.str(x, "childRearingAudio"))
                || contentId.equals(Store.str(x, "childRearingVideo"))))) {
            JsonObject src = x.deepCopy();
            src.addProperty("contentId", contentId);
            src.addProperty("type", contentId.equals(Store.str(x, "childRearingVideo")) ? 3 : 2);
            return new JsonObject[]{x, src};
        }
        return null;
    }

    static JsonObject record(Store s, long user, long goodsId, long rel) {
        List<JsonObject> l = s.where("playRecords", p -> Store.num(p, "userId") == user && Store.num(p, "goodsId") == goodsId
                && Store.num(p, "relationId") == rel);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject nodeView(Store s, JsonObject c, JsonObject n, long user) {
        JsonObject o = n.deepCopy();
        long id = Store.num(n, "relaId");
        o.addProperty("id", id);
        o.addProperty("nodeId", id);
        for (String f : new String[]{"courseId", "courseSymbol", "courseName", "courseFrontCover", "bizType"}) o.add(f, c.get(f));
        boolean praised = Api.marked(s, "marks", user, "praise/" + Store.num(c, "bizType"), id);
        o.addProperty("praised", praised);
        o.addProperty("praiseNum", Store.num(n, "praiseNum") + s.where("marks", x -> ("praise/" + Store.num(c, "bizType")).equals(Store.str(x, "kind"))
                && Store.num(x, "targetId") == id).size());
        JsonObject rec = record(s, user, Store.num(c, "courseId"), id);
        o.addProperty("playPercent", rec == null ? 0 : rec.get("playPercent").getAsDouble());
        o.addProperty("hasLearned", rec != null && rec.get("playPercent").getAsDouble() >= 0.9 ? 1 : 0);
        return o;
    }

    static JsonObject homeLore(Store s, JsonObject c, long user) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"bizType", "courseSymbol", "courseId", "courseName", "courseFrontCover", "courseSubTitle"}) o.add(f, c.get(f));
        JsonArray lore = new JsonArray(), hot = new JsonArray(), vo = new JsonArray();
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("nodes")) nodes.add(nodeView(s, c, e.getAsJsonObject(), user));
        for (JsonObject n : nodes) {
            lore.add(n);
            vo.add(n);
        }
        for (JsonObject n : Api.sorted(nodes, "playNum", true).subList(0, Math.min(3, nodes.size()))) hot.add(n);
        o.add("loreData", lore);
        o.add("hotLoreData", hot);
        o.add("loreVOList", vo);
        o.addProperty("isSubscribe", Api.marked(s, "marks", user, "subscribe", Store.num(c, "courseId")));
        return o;
    }

    static JsonObject comments(Req r, Store s, String biz, long target) {
        long sub = r.l(0, "subItemId");
        List<JsonObject> l = Api.sorted(s.where("comments", c -> biz.equals(Store.str(c, "biz")) && Store.num(c, "targetId") == target
                && (sub == 0 || Store.num(c, "subItemId") == sub) && Store.num(c, "status") != 2), "createTime", true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l) out.add(commentView(s, c, r.user()));
        return Api.page(out, r, 20);
    }

    static JsonObject commentView(Store s, JsonObject c, long viewer) {
        JsonObject o = new JsonObject();
        long id = Store.num(c, "commentId");
        o.addProperty("commentId", id);
        o.addProperty("id", id);
        o.addProperty("goodsId", Store.num(c, "targetId"));
        o.addProperty("courseId", Store.num(c, "targetId"));
        o.addProperty("subItemId", Store.num(c, "subItemId"));
        o.addProperty("comment", Store.str(c, "comment"));
        // as "yyyy-MM-dd HH:mm:ss", the text the comment list shows as "刚刚", "昨天08:00", ...
        o.addProperty("createTime", String.format("%tF %<tT", Store.num(c, "createTime")));
        o.addProperty("status", Store.num(c, "status"));
        o.addProperty("top", Store.bool(c, "top"));
        o.addProperty("hot", Store.bool(c, "hot"));
        JsonObject u = s.find("users", "userId", Store.num(c, "userId"));
        o.addProperty("userId", Store.num(c, "userId"));
        o.addProperty("userName", Store.str(u, "nickname"));
        o.addProperty("userAvatar", Store.str(u, "avatar"));
        o.addProperty("talent", Store.bool(u, "talent"));
        o.addProperty("buy", !s.where("purchases", p -> Store.num(p, "userId") == Store.num(c, "userId")
                && Store.num(p, "goodsId") == Store.num(c, "targetId")).isEmpty());
        o.addProperty("likeNum", s.where("marks", x -> "comment".equals(Store.str(x, "kind")) && Store.num(x, "targetId") == id).size());
        o.addProperty("like", Api.marked(s, "marks", viewer, "comment", id));
        o.addProperty("replyNum", s.where("comments", x -> Store.num(x, "replyCommentId") == id && Store.num(x, "status") != 2).size());
        o.add("mentionList", new JsonArray());
        long reply = Store.num(c, "replyCommentId");
        JsonObject to = reply == 0 ? null : s.find("comments", "commentId", reply);
        if (to != null) {
            JsonObject rc = new JsonObject();
            rc.addProperty("commentId", reply);
            rc.addProperty("comment", Store.str(to, "comment"));
            rc.addProperty("status", Store.num(to, "status"));
            rc.addProperty("hot", Store.bool(to, "hot"));
            rc.addProperty("buy", false);
            rc.addProperty("userId", Store.num(to, "userId"));
            rc.addProperty("userName", Store.str(s.find("users", "userId", Store.num(to, "userId")), "nickname"));
            o.add("replyComment", rc);
        } else {
            o.add("replyComment", JsonNull.INSTANCE);
        }
        return o;
    }

    static JsonElement addComment(Req r, Store s, String biz, long target, long replyTo) {
        long user = r.loggedIn();
        String text = r.needS("comment", "content");
        if (replyTo != 0) {
            JsonObject to = s.find("comments", "commentId", replyTo);
            if (to == null || Store.num(to, "status") == 2) throw Api.notFound("comment");
        }
        JsonObject c = new JsonObject();
        long id = s.nextId("comments", "commentId", 90001);
        c.addProperty("commentId", id);
        c.addProperty("biz", biz);
        c.addProperty("targetId", target);
        c.addProperty("subItemId", r.l(0, "subItemId"));
        c.addProperty("userId", user);
        c.addProperty("comment", text);
        c.addProperty("replyCommentId", replyTo);
        c.addProperty("status", 1);
        c.addProperty("createTime", System.currentTimeMillis());
        s.add("comments", c);
        return Api.num(id);
    }

    static JsonElement like(Req r, Store s, long commentId) {
        long user = r.loggedIn();
        JsonObject c = s.find("comments", "commentId", commentId);
        if (c == null || Store.num(c, "status") == 2) throw Api.notFound("comment");
        boolean on = !r.body.has("like") || Store.bool(r.body, "like");
        Api.mark(s, "marks", user, "comment", commentId, on);
        return Api.bool(true);
    }
}
