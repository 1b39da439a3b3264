// Stand-in for the app's backend server: app config, micro pages, account (login, token), user,
// babies, device binding and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Api.on;

final class ApiCore {
    private ApiCore() {
    }

    static void register(Map<String, Api.Handler> m) {
        // App config: configurations holds the asked key (or every key when none is asked);
        // values that are objects are sent as JSON strings.
        on(m, (r, s) -> {
            JsonObject all = s.obj("appConfig");
            JsonObject conf = new JsonObject();
            String key = r.s("key", "keys");
            for (String k : key == null || key.isEmpty() ? all.keySet().toArray(new String[0]) : key.split(",")) {
                JsonElement v = all.get(k.trim());
                if (v == null) throw Api.notFound("config " + k);
                conf.add(k.trim(), v.isJsonPrimitive() ? v : new JsonPrimitive(v.toString()));
            }
            JsonObject o = new JsonObject();
            o.addProperty("comment", "stand-in app config");
            o.addProperty("dataChangeLastModifiedTime", "2024-01-01 00:00:00");
            o.add("configurations", conf);
            return o;
        }, "/config/app/check");

        on(m, (r, s) -> {
            JsonObject p = s.find("microPages", "id", r.need("pageId", "id", "microPageId"));
            if (p == null) throw Api.notFound("micro page");
            return microPage(p, s);
        }, "/goods/micro_page/query");
        on(m, (r, s) -> {
            long type = r.need("appType", "type");
            List<JsonObject> l = s.where("microPages", o -> Store.num(o, "appType") == type);
            if (l.isEmpty()) throw Api.notFound("micro page of app type " + type);
            return microPage(l.get(0), s);
        }, "/goods/micro_page/app");

        // Account: login by phone alone finds the user or creates it when new and hands out a fresh
        // token, which the x-user-id / x-access-token headers then carry.
        on(m, (r, s) -> {
            String phone = r.needS("phone", "mobile");
            JsonObject u = s.find("users", "phone", phone);
            boolean created = u == null;
            if (created) {
                u = new JsonObject();
                u.addProperty("userId", s.nextId("users", "userId", 1001));
                u.addProperty("phone", phone);
                u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                u.addProperty("avatar", "@BASE@img/placeholder.png");
                s.add("users", u);
            }
            return account(u, created, true);
        }, "account/login");
        on(m, (r, s) -> {
            JsonObject u = s.find("users", "userId", r.need("userId"));
            if (u == null || !tokenValid(u, r.s("accessToken"))) throw Api.fail(40002, "token invalid");
            return account(u, false, true);
        }, "account/refreshToken");
        on(m, (r, s) -> {
            JsonObject u = s.find("users", "userId", r.loggedIn());
            u.addProperty("accessToken", "");
            u.add("tokens", new JsonArray());
            return JsonNull.INSTANCE;
        }, "account/logout");
        on(m, (r, s) -> {
            throw Api.fail(40005, "WeChat binding is not available on this server");
        }, "account/accountBind/bindWx");
        on(m, (r, s) -> {
            long id = r.l(r.user(), "userId");
            JsonObject u = s.find("users", "userId", id);
            if (u == null) throw Api.notFound("user");
            JsonObject o = userView(u);
            o.addProperty("bindPhone", Store.str(u, "phone"));
            o.addProperty("hasPhone", !Store.str(u, "phone").isEmpty());
            o.addProperty("hasWx", false);
            return o;
        }, "account/userInfo");
        on(m, (r, s) -> {
            JsonObject u = s.find("users", "userId", r.l(r.user(), "userId", "otherUserId", "targetUserId"));
            if (u == null) throw Api.notFound("user");
            return userView(u);
        }, "/content/user/info");
        on(m, (r, s) -> {
            long user = r.l(r.user(), "userId");
            if (s.find("users", "userId", user) == null) throw Api.notFound("user");
            JsonObject d = s.find("devices", "userId", user);
            if (d == null) d = s.add("devices", new JsonObject());
            d.addProperty("userId", user);
            d.addProperty("terminal", r.needS("terminal", "deviceId", "deviceToken"));
            d.addProperty("time", System.currentTimeMillis());
            return JsonNull.INSTANCE;
        }, "/deviceInfo/bind");

        // Babies of the user.
        on(m, (r, s) -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject b : babies(s, r.user())) list.add(withAge(b));
            o.add("babyList", list);
            JsonObject cur = currentBaby(s, r.user());
            o.addProperty("currentBabyId", cur == null ? 0 : Store.num(cur, "babyId"));
            return o;
        }, "/education/common/baby/getUserBabyInfo");
        on(m, (r, s) -> {
            JsonObject b = currentBaby(s, r.user());
            JsonObject o = new JsonObject();
            // the app's age key (its nav bar's mapAges): ALL without a baby, else the baby's age band
            long months = b == null ? -1 : monthAge(b);
            String band = months < 6 ? "BELOW_SIX_MONTH" : months < 12 ? "SIX_TWELVE_MONTH" : months < 24 ? "ONE_TWO_YEAR"
                    : months < 36 ? "TWO_THREE_YEAR" : months < 72 ? "THREE_SIX_YEAR" : "ABOVE_SIX_YEAR";
            if (b == null) o.addProperty("monthAge", "ALL");
            else if (Store.str(b, "babyBirthday").compareTo(java.time.LocalDate.now().toString()) > 0) o.addProperty("monthAge", "PREGNANCY");
            else o.addProperty("monthAge", band);
            return o;
        }, "personalCenter/getUserMinBabyMonthAge");

        // Messages: counts of the user's unread messages.
        on(m, (r, s) -> {
            long user = r.user();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"feedNum", "commentNum", "notifyNum", "noticeNum", "followNum", "likeNum"}) {
                String kind = k.substring(0, k.length() - 3);
                o.addProperty(k, s.where("messages", x -> Store.num(x, "userId") == user && !Store.bool(x, "read")
                        && kind.equals(Store.str(x, "kind"))).size());
            }
            return o;
        }, "/message/countNewMsgNum");
    }

    /** MicroPageVo: pageData is the page's JSON as a string, with goods lists filled from the store. */
    static JsonObject microPage(JsonObject p, Store s) {
        JsonObject data = p.getAsJsonObject("pageData").deepCopy();
        ApiMall.fillGoods(data, s);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(p, "id"));
        o.addProperty("title", Store.str(p, "title"));
        o.addProperty("appType", Store.num(p, "appType"));
        o.addProperty("systemTime", System.currentTimeMillis());
        o.addProperty("pageData", StubServer.GSON.toJson(data));
        return o;
    }

    static JsonObject account(JsonObject u, boolean created, boolean newToken) {
        if (newToken) {
            // earlier tokens of the user stay valid until logout, as on other devices
            if (!u.has("tokens")) u.add("tokens", new JsonArray());
            if (!Store.str(u, "accessToken").isEmpty()) u.getAsJsonArray("tokens").add(Store.str(u, "accessToken"));
            u.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        }
        JsonObject o = userView(u);
        o.addProperty("accessToken", Store.str(u, "accessToken"));
        o.addProperty("refreshToken", Store.str(u, "refreshToken"));
        o.addProperty("newUser", created);
        o.addProperty("phone", Store.str(u, "phone"));
        return o;
    }

    static boolean tokenValid(JsonObject u, String token) {
        if (token == null || token.isEmpty()) return false;
        if (token.equals(Store.str(u, "accessToken"))) return true;
        return u.has("tokens") && u.getAsJsonArray("tokens").contains(new JsonPrimitive(token));
    }

    /** The public view of a user (no token). */
    static JsonObject userView(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", Store.num(u, "userId"));
        o.addProperty("id", Store.num(u, "userId"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("nickName", Store.str(u, "nickname"));
        o.addProperty("userName", Store.str(u, "nickname"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("userAvatar", Store.str(u, "avatar"));
        o.addProperty("signature", Store.str(u, "signature"));
        o.addProperty("talent", Store.bool(u, "talent"));
        return o;
    }

    static List<JsonObject> babies(Store s, long user) {
        return s.where("babies", b -> user != 0 && Store.num(b, "userId") == user);
    }

    static JsonObject currentBaby(Store s, long user) {
        JsonObject u = s.find("users", "userId", user);
        JsonObject b = u == null ? null : s.find("babies", "babyId", Store.num(u, "currentBabyId"));
        if (b == null) {
            List<JsonObject> l = babies(s, user);
            b = l.isEmpty() ? null : l.get(0);
        }
        return b;
    }

    static long monthAge(JsonObject b) {
        try {
            Period p = Period.between(LocalDate.parse(Store.str(b, "babyBirthday").substring(0, 10)), LocalDate.now());
            return Math.max(0, p.toTotalMonths());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject withAge(JsonObject b) {
        JsonObject o = b.deepCopy();
        long months = monthAge(b);
        o.addProperty("age", months);
        o.addProperty("monthPhase", months);
        o.addProperty("ageDesc", months >= 12 ? (months / 12) + "岁" + (months % 12 > 0 ? (months % 12) + "个月" : "") : months + "个月");
        o.addProperty("isUnderSix", months < 6 ? 1 : 0);
        return o;
    }
}
