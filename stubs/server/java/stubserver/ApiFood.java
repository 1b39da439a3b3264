// Stand-in for the app's backend server: solid-food recipes, their tags and tag categories, the goods
// for a recipe, recipe collections per user, and the baike (child-rearing encyclopedia) category index.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

final class ApiFood {
    /** Error code of a recipe that does not exist (the app shows "recipe gone"). */
    static final int RECIPE_GONE = 1666660002;

    private ApiFood() {
    }

    static void register(Map<String, Api.Handler> m) {
        on(m, (r, s) -> {
            JsonObject tag = s.find("foodTags", "tagId", r.need("tagId", "id"));
            if (tag == null) throw Api.notFound("tag");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : recipesWith(s, Store.str(tag, "tagId"), true)) out.add(recipeItem(s, x, r.user()));
            JsonObject o = Api.page(out, r, 20);
            JsonObject cat = s.find("foodTagCategories", "id", Store.num(tag, "categoryId"));
            o.addProperty("ageTag", Store.bool(cat, "age"));
            return o;
        }, "/solidfoods/newTag/list");
        on(m, (r, s) -> {
            String tag = Store.text(r.get("tagId", "id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : recipesWith(s, tag, false)) out.add(recipeItem(s, x, r.user()));
            return Api.page(out, r, 20);
        }, "/solidfoods/tagOther/list");
        on(m, (r, s) -> {
            JsonObject x = s.find("recipes", "id", r.need("id", "recipeId"));
            if (x == null || Store.num(x, "status") == 2) throw Api.fail(RECIPE_GONE, "食谱已下架");
            x.addProperty("pageviewNum", Store.num(x, "pageviewNum") + 1);
            JsonObject o = x.deepCopy();
            o.remove("tagIds");
            o.remove("goods");
            o.add("tags", tags(s, x, false, "id", "tagCategoryId"));
            o.add("ageTags", tags(s, x, true, "id", "tagCategoryId"));
            o.addProperty("isCollect", Api.marked(s, "marks", r.user(), "collect/101", Store.num(x, "id")));
            o.addProperty("collectionNum", collects(s, "collect/101", Store.num(x, "id")));
            return o;
        }, "/solidfoods/recipe/queryRecipeById");
        on(m, (r, s) -> {
            JsonObject x = s.find("recipes", "id", r.need("id", "recipeId"));
            if (x == null) throw Api.fail(RECIPE_GONE, "食谱已下架");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject y : s.where("recipes", y -> y != x && Store.num(y, "status") != 2 && shareTag(x, y))) out.add(recipeItem(s, y, r.user()));
            return Api.page(out, r, 10);
        }, "/solidfoods/recipe/recipeRecommendList");
        on(m, (r, s) -> {
            long user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject y : Api.sorted(s.where("recipes", y -> Store.num(y, "status") != 2), "pageviewNum", true)) out.add(recipeItem(s, y, user));
            return Api.page(out, r, 10);
        }, "/solidfoods/recipeRecommendList");
        on(m, (r, s) -> Api.page(s.where("foodFeedSources", y -> true), r, 8), "/solidfoods/pageQueryFeedSourceList");
        on(m, (r, s) -> {
            JsonObject x = s.find("recipes", "id", r.need("recipeId", "id"));
            if (x == null) throw Api.fail(RECIPE_GONE, "食谱已下架");
            JsonArray list = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject g = s.find("goods", "id", Store.num(e.getAsJsonObject(), "goodsId"));
                if (g == null) continue;
                JsonObject v = new JsonObject();
                v.addProperty("goodsId", Store.num(g, "id"));
                v.addProperty("type", Store.num(e.getAsJsonObject(), "type"));
                v.addProperty("goodsName", Store.str(g, "name"));
                v.addProperty("introduction", Store.str(g, "subName"));
                v.addProperty("stock", ApiMall.stock(g));
                for (String f : new String[]{"sellPrice", "originalPrice", "pictures", "status", "appPrice"}) v.add(f, g.get(f));
                v.add("memberPrice", g.getAsJsonObject("priceMap").get("memberPrice"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalNum", list.size());
            o.add("goodsVOS", list);
            return o;
        }, "/solidfoods/getSolidRecipeGoodsList");
        on(m, (r, s) -> {
            JsonObject x = s.find("recipes", "id", r.need("recipeId", "id"));
            if (x == null) throw Api.fail(RECIPE_GONE, "食谱已下架");
            JsonArray list = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("goods")) {
                JsonObject g = s.find("goods", "id", Store.num(e.getAsJsonObject(), "goodsId"));
                if (g == null || Store.num(g, "status") != 1) continue;
                JsonObject v = new JsonObject();
                for (String f : new String[]{"id", "name", "priceMap", "pictures", "sellPrice", "status"}) v.add(f, g.get(f));
                v.addProperty("stock", ApiMall.stock(g));
                list.add(v);
            }
            return list;
        }, "/solidfoods/recipe/queryRecommendGoods");
        on(m, (r, s) -> s.obj("foodTitles").deepCopy(), "/solidfoods/recipe/detailedTitle");
        on(m, (r, s) -> {
            JsonObject o = new JsonObject();
            o.add("tagCategoryList", categories(s));
            return o;
        }, "/solidfoods/getTagCategoryList");
        on(m, (r, s) -> {
            // The home's recipe categories (CookBookBean): every tag that is not a month-age tag.
            JsonArray list = new JsonArray();
            for (JsonObject t : s.where("foodTags", t -> !Store.bool(s.find("foodTagCategories", "id", Store.num(t, "categoryId")), "age"))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Store.num(t, "tagId"));
                v.addProperty("tagName", Store.str(t, "tagName"));
                v.addProperty("typeImage", Store.str(t, "typeImage"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            return o;
        }, "/solidfoods/tagCategoryList");
        on(m, (r, s) -> {
            JsonObject o = new JsonObject();
            o.add("tagCategoryList", categories(s));
            o.add("calendarList", menus(s, false));
            o.add("changeCalendarList", menus(s, true));
            o.add("relaList", Api.array(s.where("foodKnows", y -> true)));
            JsonObject baby = ApiCore.currentBaby(s, r.user());
            JsonObject ui = new JsonObject();
            if (baby != null) {
                // FuShiUserInfo: the current baby, its birthday in milliseconds and its age text.
                ui.addProperty("userId", r.user());
                ui.addProperty("babyId", Store.num(baby, "babyId"));
                ui.addProperty("babyName", Store.str(baby, "babyName"));
                ui.addProperty("avatar", Store.str(baby, "babyDp"));
                ui.addProperty("sexId", Store.num(baby, "sexId"));
                ui.addProperty("phase", Store.num(baby, "phase"));
                ui.addProperty("birthDay", java.time.LocalDate.parse(Store.str(baby, "babyBirthday").substring(0, 10)).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                ui.addProperty("ageDesc", Store.str(ApiCore.withAge(baby), "ageDesc"));
                ui.addProperty("tips", Store.str(s.obj("foodHome"), "tips"));
            }
            o.add("userInfo", ui);
            return o;
        }, "/solidfoods/homelore");
        // A user's collected recipes.
        on(m, (r, s) -> {
            long id = r.need("serverId", "nodeId", "id", "recipeId");
            if (s.find("recipes", "id", id) == null) throw Api.notFound("recipe");
            Api.mark(s, "marks", r.loggedIn(), "collect/101", id, r.path.endsWith("addItem"));
            return Api.bool(true);
        }, "/education/101/childRearing/usercollection/addItem", "/education/101/childRearing/usercollection/deleteItem");

        // Baike: categories by first category.
        on(m, (r, s) -> {
            long first = r.l(0, "firstCategoryId");
            JsonArray firsts = new JsonArray();
            int index = 0;
            for (JsonObject c : s.where("baikeCategories", c -> Store.num(c, "parentCategoryId") == 0)) {
                JsonObject v = c.deepCopy();
                JsonArray seconds = new JsonArray();
                for (JsonObject c2 : s.where("baikeCategories", c2 -> Store.num(c2, "parentCategoryId") == Store.num(c, "id"))) {
                    JsonObject v2 = c2.deepCopy();
                    v2.addProperty("nodeNum", s.where("baikeNodes", n -> Store.num(n, "categoryId") == Store.num(c2, "id")).size());
                    seconds.add(v2);
                }
                v.add("secondCategoryList", seconds);
                if (Store.num(c, "id") == first) index = firsts.size();
                firsts.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("firstCategoryList", firsts);
            o.addProperty("firstCategoryLocationIndex", index);
            return o;
        }, "education/100/childRearing/category/index");
    }

    static List<JsonObject> recipesWith(Store s, String tagId, boolean with) {
        return s.where("recipes", x -> Store.num(x, "status") != 2 && Api.holds(x, "tagIds", tagId) == with);
    }

    static boolean shareTag(JsonObject a, JsonObject b) {
        for (JsonElement t : a.getAsJsonArray("tagIds")) if (Api.holds(b, "tagIds", Store.text(t))) return true;
        return false;
    }

    /** The recipe's tags (age tags or the others) with the given id / category field names. */
    static JsonArray tags(Store s, JsonObject x, boolean age, String idName, String catName) {
        JsonArray out = new JsonArray();
        for (JsonElement t : x.getAsJsonArray("tagIds")) {
            JsonObject tag = s.find("foodTags", "tagId", Store.text(t));
            if (tag == null) continue;
            boolean isAge = Store.bool(s.find("foodTagCategories", "id", Store.num(tag, "categoryId")), "age");
            if (isAge != age) continue;
            JsonObject v = new JsonObject();
            v.addProperty(idName, Store.num(tag, "tagId"));
            v.addProperty("tagName", Store.str(tag, "tagName"));
            v.addProperty(catName, Store.num(tag, "categoryId"));
            out.add(v);
        }
        return out;
    }

    static long collects(Store s, String kind, long id) {
        return Store.num(s.find("recipes", "id", id), "collectionBase")
                + s.where("marks", mk -> kind.equals(Store.str(mk, "kind")) && Store.num(mk, "targetId") == id).size();
    }

    /** A recipe in a list (TagListRes / SolidDetailTagListRes): both tag shapes and both count names. */
    static JsonObject recipeItem(Store s, JsonObject x, long user) {
        JsonObject o = new JsonObject();
        long id = Store.num(x, "id");
        for (String f : new String[]{"id", "title", "subTitle", "headImages", "contentId"}) o.add(f, x.get(f));
        o.addProperty("frontCover", Store.str(x, "headImages").split(",")[0]);
        JsonArray t = tags(s, x, false, "tagId", "categoryId"), a = tags(s, x, true, "tagId", "categoryId");
        for (JsonArray arr : new JsonArray[]{t, a}) {
            for (JsonElement e : arr) {
                e.getAsJsonObject().addProperty("id", e.getAsJsonObject().get("tagId").getAsLong());
                e.getAsJsonObject().addProperty("tagCategoryId", e.getAsJsonObject().get("categoryId").getAsLong());
            }
        }
        o.add("tags", t);
        o.add("ageTags", a);
        long c = collects(s, "collect/101", id);
        o.addProperty("collection", c);
        o.addProperty("collectionNum", c);
        o.addProperty("pageview", Store.num(x, "pageviewNum"));
        o.addProperty("pageviewNum", Store.num(x, "pageviewNum"));
        boolean mine = Api.marked(s, "marks", user, "collect/101", id);
        o.addProperty("isCollect", mine);
        o.addProperty("isCollection", mine);
        return o;
    }

    /** The home menus (FoodMenuBean), each meal's recipe ids turned into menu items. */
    static JsonArray menus(Store s, boolean change) {
        JsonArray out = new JsonArray();
        for (JsonObject d : s.where("foodMenus", d -> Store.bool(d, "change") == change)) {
            JsonObject v = d.deepCopy();
            v.remove("change");
            for (JsonElement meal : v.getAsJsonArray("detailList")) {
                JsonArray items = new JsonArray();
                for (JsonElement id : meal.getAsJsonObject().getAsJsonArray("recipeIds")) {
                    JsonObject x = s.find("recipes", "id", id.getAsLong());
                    if (x == null || Store.num(x, "status") == 2) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Store.num(x, "id"));
                    item.addProperty("title", Store.str(x, "title"));
                    item.addProperty("image", Store.str(x, "headImages").split(",")[0]);
                    JsonArray names = new JsonArray();
                    for (JsonElement t : tags(s, x, false, "id", "tagCategoryId")) names.add(t.getAsJsonObject().get("tagName"));
                    item.add("tagList", names);
                    items.add(item);
                }
                meal.getAsJsonObject().remove("recipeIds");
                meal.getAsJsonObject().add("calendarDetailList", items);
            }
            out.add(v);
        }
        return out;
    }

    static JsonArray categories(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.where("foodTagCategories", c -> true)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Store.num(c, "id"));
            v.addProperty("name", Store.str(c, "name"));
            v.addProperty("kind", Store.str(c, "kind"));
            JsonArray tl = new JsonArray();
            for (JsonObject t : s.where("foodTags", t -> Store.num(t, "categoryId") == Store.num(c, "id"))) tl.add(t.deepCopy());
            v.add("tagList", tl);
            out.add(v);
        }
        return out;
    }
}
