// Stand-in for the app's backend server: goods with SKUs, goods recommendations, cart, coupons,
// coupon packs, banners, membership and the group-buy barrage, popup and coupon.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.on;

/**
 * Registers path handlers that read a parsed request and an in-memory store of JSON records,
 * answering with JSON objects or arrays and failing through numbered errors. Goods, cart lines,
 * coupons, coupon claims and group-buy coupons are store collections that the handlers read and
 * append to. The writing calls (cart add, coupon and pack fetch, group-buy coupon fetch) need a
 * logged-in header user, and they check status, stock, purchase limit, fetch key and per-user and
 * total caps before writing. The static helpers reduce goods to a short view and strip a coupon's
 * key and caps before returning it.
 */
final class ApiMall {
    private ApiMall() {
    }

    static void register(Map<String, Api.Handler> m) {
        on(m, (r, s) -> {
            JsonObject g = s.find("goods", "id", r.need("goodsId", "id"));
            if (g == null) throw Api.notFound("goods");
            JsonObject o = g.deepCopy();
            o.addProperty("stock", stock(g));
            o.addProperty("existSku", g.has("skus") && g.getAsJsonArray("skus").size() > 0);
            o.addProperty("systemTime", System.currentTimeMillis());
            return o;
        }, "/goods/detail");
        on(m, (r, s) -> Api.bool(s.where("orders", o -> Store.num(o, "userId") == r.l(r.user(), "uid", "userId")).isEmpty()),
                "/goods/micro_page/isNewUser");

        // Recommendations: the asked ids, else goods by sales; month-age goods fit the current baby.
        on(m, (r, s) -> {
            List<JsonObject> l = new ArrayList<>();
            JsonElement ids = r.get("ids", "goodsIds");
            if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject g = s.find("goods", "id", Store.text(id));
                    if (g != null) l.add(g);
                }
            } else {
                l = Api.sorted(onSale(s), "sales", true);
            }
            return views(l, r.i(20, "size", "pageSize"));
        }, "/algo/goods/recommend");
        on(m, (r, s) -> {
            JsonObject baby = ApiCore.currentBaby(s, r.user());
            long age = baby == null ? -1 : ApiCore.monthAge(baby);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : Api.sorted(onSale(s), "sales", true)) {
                if (age < 0 || (Store.num(g, "minMonth") <= age && age <= Store.num(g, "maxMonth"))) l.add(g);
            }
            return views(l, r.i(20, "size"));
        }, "/algo/goods/monthAgeRec");
        on(m, (r, s) -> {
            String tab = r.s("tabId", "tab", "categoryId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : Api.sorted(onSale(s), "sales", true)) {
                if (tab == null || tab.isEmpty() || "0".equals(tab) || Store.str(g, "categoryId").equals(tab)) l.add(g);
            }
            JsonObject page = Api.page(l, r, 10);
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) list.add(view(e.getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("dataList", list);
            o.addProperty("pageNum", r.page());
            o.addProperty("pageSize", r.pageSize(10));
            o.addProperty("dbLastPage", r.page() >= page.get("totalPage").getAsInt());
            o.addProperty("algoLastPage", true);
            o.addProperty("code", 0);
            return o;
        }, "algo/goods/getHomePageNavBarRecGoods", "algo/goods/getHomePageNavBarMakeUpGoods");

        // Cart of the logged-in user.
        on(m, (r, s) -> Api.num(cartCount(s, r.headerUser)), "cart/query/itemnumber");
        on(m, (r, s) -> {
            long user = r.loggedIn();
            JsonObject g = s.find("goods", "id", r.need("goodsId"));
            if (g == null) throw Api.notFound("goods");
            if (Store.num(g, "status") != 1) throw Api.fail(40011, "商品已下架");
            long skuId = r.l(0, "skuId");
            JsonObject sku = null;
            if (g.has("skus") && g.getAsJsonArray("skus").size() > 0) {
                for (JsonElement e : g.getAsJsonArray("skus")) {
                    if (Store.num(e.getAsJsonObject(), "id") == skuId) sku = e.getAsJsonObject();
                }
                if (sku == null) throw Api.fail(40012, "请选择商品规格");
            }
            int num = Math.max(1, r.i(1, "itemNum", "num", "count"));
            JsonObject line = null;
            for (JsonObject c : s.where("carts", c -> Store.num(c, "userId") == user)) {
                if (Store.num(c, "goodsId") == Store.num(g, "id") && Store.num(c, "skuId") == skuId) line = c;
            }
            long have = line == null ? 0 : Store.num(line, "itemNum");
            long stock = sku != null ? Store.num(sku, "stock") : Store.num(g, "stock");
            if (have + num > stock) throw Api.fail(40013, "库存不足");
            long limit = Store.num(g, "restriction");
            if (limit > 0 && have + num > limit) throw Api.fail(40014, "超出限购数量");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", user);
                line.addProperty("goodsId", Store.num(g, "id"));
                line.addProperty("skuId", skuId);
                line.addProperty("goodsName", Store.str(g, "name"));
                line.addProperty("options", sku == null ? "" : Store.str(sku, "optionCode"));
                line.addProperty("channelCode", r.s("channelCode"));
                s.add("carts", line);
            }
            line.addProperty("itemNum", have + num);
            return Api.num(cartCount(s, user));
        }, "cart/add");

        // Coupons: fetched once per user up to the coupon's per-user limit and its total.
        on(m, (r, s) -> coupon(fetch(r, s, r.need("couponId", "liveCardId", "id"), r.s("couponKey", "key"))),
                "mall/card/coupon/fetch");
        on(m, (r, s) -> {
            JsonObject pack = s.find("couponPacks", "packId", r.need("couponPackId", "packId", "id"));
            if (pack == null) throw Api.notFound("coupon pack");
            String key = r.s("couponKey", "key");
            if (!Store.str(pack, "couponKey").equals(key)) throw Api.fail(40020, "领取码错误");
            JsonArray out = new JsonArray();
            StubServer.ApiError last = null;
            for (JsonElement id : pack.getAsJsonArray("couponIds")) {
                JsonObject c = s.find("coupons", "couponId", Store.text(id));
                try {
                    out.add(coupon(fetch(r, s, Store.num(c, "couponId"), Store.str(c, "couponKey"))));
                } catch (StubServer.ApiError e) {
                    last = e;
                }
            }
            if (out.size() == 0 && last != null) throw last;
            return out;
        }, "mall/card/packs/fetch");

        // Banner configs by key: {id, status, value}, value being the config as JSON text.
        on(m, (r, s) -> {
            String key = r.needS("key", "symbol", "bannerSymbol", "code");
            JsonObject b = s.find("banners", "key", key);
            if (b == null) throw Api.notFound("banner " + key);
            JsonObject o = b.deepCopy();
            JsonElement v = o.get("value");
            if (v != null && !v.isJsonPrimitive() && !v.isJsonNull()) o.addProperty("value", v.toString());
            return o;
        }, "card/banner/index");
        // Ad resources of a position (1 splash, 2 home popup, 3 float, 4 channel banner) and
        // channel; an empty channel matches every channel.
        on(m, (r, s) -> {
            long pos = r.l(0, "position");
            String ch = r.s("channelCode");
            List<JsonObject> l = s.where("adResources", a -> (pos == 0 || pos == Store.num(a, "position"))
                    && (ch == null || ch.isEmpty() || ch.equals(Store.str(a, "channelCode"))));
            return Api.array(l);
        }, "/resource/location/search", "/card/popUp/checkConfigUp");

        // Membership of the user.
        on(m, (r, s) -> {
            JsonObject u = s.find("users", "userId", r.user());
            JsonObject mem = u != null && u.has("member") ? u.getAsJsonObject("member").deepCopy() : new JsonObject();
            if (!mem.has("isMember")) mem.addProperty("isMember", 0);
            return mem;
        }, "/member/personal/get");
        on(m, (r, s) -> Api.bool(Store.bool(s.obj("appConfig"), "couponPopup")), "mall/card/popup/switch");

        // Group buy: the barrage of users who joined a group buy (newest first), the popup running
        // now, and its coupon, fetched once per user and valid for the popup's minutes from then.
        on(m, (r, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject j : Api.sorted(s.where("groupBuyJoins", j -> true), "time", true)) {
                JsonObject u = s.find("users", "userId", Store.num(j, "userId"));
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatar", Store.str(u, "avatar"));
                o.addProperty("username", Store.str(u, "nickname"));
                o.addProperty("time", Store.num(j, "time"));
                out.add(o);
            }
            return out;
        }, "mall/group/buy/v2/rollingBarrage");
        on(m, (r, s) -> {
            JsonObject p = activePopup(s);
            if (p == null) return null;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "h5PageId", "delayTipsTime", "startTime", "endTime"}) o.add(k, p.get(k).deepCopy());
            return o;
        }, "groupbuypopup/v2/query");
        on(m, (r, s) -> {
            long user = r.loggedIn();
            for (JsonObject c : s.where("userGroupBuyCoupons", c -> Store.num(c, "userId") == user)) {
                if (Store.num(c, "expireAt") > System.currentTimeMillis()) return groupBuyCoupon(s, c);
            }
            JsonObject none = new JsonObject(); // the app reads denomination 0 and timeLeft 0 as no coupon
            none.addProperty("denomination", 0);
            none.addProperty("timeLeft", 0);
            return none;
        }, "groupbuypopup/v2/getUserGroupBuyV2Coupon");
        on(m, (r, s) -> {
            long user = r.loggedIn();
            long id = r.need("id");
            JsonObject p = activePopup(s);
            if (p == null || Store.num(p, "id") != id) throw Api.notFound("group buy popup " + id);
            if (!s.where("userGroupBuyCoupons", c -> Store.num(c, "userId") == user && Store.num(c, "popupId") == id).isEmpty()) {
                throw Api.fail(40021, "已经领取过了");
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", user);
            c.addProperty("popupId", id);
            c.addProperty("expireAt", System.currentTimeMillis() + Store.num(p, "validMinutes") * 60_000L);
            s.add("userGroupBuyCoupons", c);
            return groupBuyCoupon(s, c);
        }, "groupbuypopup/v2/fetchCoupon");
    }

    static JsonObject activePopup(Store s) {
        long now = System.currentTimeMillis();
        List<JsonObject> l = s.where("groupBuyPopups", p -> Store.num(p, "startTime") < now && now < Store.num(p, "endTime"));
        return l.isEmpty() ? null : l.get(0);
    }

    /** A user's group-buy coupon as the app reads it (FetchGroupBuyPopupCouponRes). */
    static JsonObject groupBuyCoupon(Store s, JsonObject c) {
        JsonObject p = s.find("groupBuyPopups", "id", Store.num(c, "popupId"));
        long expireAt = Store.num(c, "expireAt");
        JsonObject o = new JsonObject();
        o.addProperty("denomination", Store.num(p, "denomination"));
        o.addProperty("description", Store.str(p, "description"));
        o.addProperty("expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(expireAt)));
        o.addProperty("timeLeft", Math.max(0, expireAt - System.currentTimeMillis()));
        for (String k : new String[]{"useUrl", "useUrlApp", "useUrlWx"}) o.addProperty(k, Store.str(p, k));
        return o;
    }

    static List<JsonObject> onSale(Store s) {
        return s.where("goods", g -> Store.num(g, "status") == 1);
    }

    static long stock(JsonObject g) {
        if (!g.has("skus") || g.getAsJsonArray("skus").size() == 0) return Store.num(g, "stock");
        long n = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) n += Store.num(e.getAsJsonObject(), "stock");
        return n;
    }

    static long cartCount(Store s, long user) {
        long n = 0;
        for (JsonObject c : s.where("carts", c -> user != 0 && Store.num(c, "userId") == user)) n += Store.num(c, "itemNum");
        return n;
    }

    static JsonArray views(List<JsonObject> l, int max) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(max, l.size()); i++) a.add(view(l.get(i)));
        return a;
    }

    /** The short goods form used by micro-page components and recommendations. */
    static JsonObject view(JsonObject g) {
        JsonObject o = new JsonObject();
        long id = Store.num(g, "id");
        o.addProperty("goodsId", id);
        o.addProperty("id", id);
        for (String k : new String[]{"name", "subName", "sellPrice", "originalPrice", "appPrice", "oldUserAppPrice", "status",
                "addCart", "sales", "virtual", "pictures", "priceMap", "categoryId", "forAge", "markImage"}) {
            if (g.has(k)) o.add(k, g.get(k).deepCopy());
        }
        o.addProperty("title1", Store.str(g, "name"));
        o.addProperty("title2", Store.str(g, "subName"));
        o.addProperty("stock", stock(g));
        o.addProperty("syncStock", stock(g));
        o.addProperty("lowestSkuPrice", Store.num(g, "appPrice"));
        o.addProperty("image", g.has("pictures") && g.getAsJsonArray("pictures").size() > 0
                ? Store.text(g.getAsJsonArray("pictures").get(0)) : "");
        o.addProperty("type", 1);
        o.addProperty("useUrlApp", "@BASE@goods/" + id);
        return o;
    }

    /** Fills every "$goods": [ids] in a page with the goods of the store, under "$into" (default "list"). */
    static void fillGoods(JsonElement e, Store s) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) fillGoods(x, s);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("$goods")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : o.getAsJsonArray("$goods")) {
                    JsonObject g = s.find("goods", "id", Store.text(id));
                    if (g != null) list.add(view(g));
                }
                String into = o.has("$into") ? Store.str(o, "$into") : "list";
                o.remove("$goods");
                o.remove("$into");
                o.add(into, list);
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) fillGoods(x.getValue(), s);
        }
    }

    static JsonObject fetch(Req r, Store s, long couponId, String key) {
        long user = r.loggedIn();
        JsonObject c = s.find("coupons", "couponId", couponId);
        if (c == null) throw Api.notFound("coupon");
        if (!Store.str(c, "couponKey").equals(key == null ? "" : key)) throw Api.fail(40020, "领取码错误");
        int mine = s.where("userCoupons", u -> Store.num(u, "userId") == user && Store.num(u, "couponId") == couponId).size();
        if (mine >= Math.max(1, Store.num(c, "perUser"))) throw Api.fail(40021, "已经领取过了");
        int given = s.where("userCoupons", u -> Store.num(u, "couponId") == couponId).size();
        if (given >= Store.num(c, "total")) throw Api.fail(40022, "优惠券已抢光");
        JsonObject u = new JsonObject();
        u.addProperty("userId", user);
        u.addProperty("couponId", couponId);
        u.addProperty("time", System.currentTimeMillis());
        s.add("userCoupons", u);
        return c;
    }

    /** A coupon as the app sees it (FetchCouponRes): no key, no stock. */
    static JsonObject coupon(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("couponKey");
        o.remove("total");
        o.remove("perUser");
        o.addProperty("couponId", Store.str(c, "couponId"));
        return o;
    }
}
