// Stand-in for the app's backend server: the price of a course or card after a coupon (the coupon
// pop-up window of base_lib asks it for the price to show), and a user's fission poster.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.Api.on;

final class ApiCoupon {
    private ApiCoupon() {
    }

    static void register(Map<String, Api.Handler> m) {
        // The app sends the goods id in "price" (as MathModel.countCouponPrice names it goodsId);
        // the answer is that goods' price in fen less the coupon's value, not below 0.
        on(m, (r, s) -> {
            long goodsId = r.need("price");
            String couponId = r.needS("couponId");
            JsonObject k = s.find("knowledge", "id", goodsId);
            if (k == null) throw Api.notFound("goods " + goodsId);
            JsonObject c = s.find("coupons", "couponId", couponId);
            if (c == null) throw Api.notFound("coupon " + couponId);
            return Api.num(Math.max(0, Store.num(k, "amount") - Store.num(c, "value")));
        }, "knowledge/coupon/calculationCoupon");
        // A user's poster of a fission (invite friends) activity: the user's avatar, the activity's
        // picture, the invite link its QR code holds, and the friends who scanned it (done at needNum).
        on(m, (r, s) -> {
            long id = r.need("id"), user = r.user();
            JsonObject f = s.find("fissions", "id", id);
            if (f == null) throw Api.notFound("fission " + id);
            int scans = s.where("fissionScans", x -> Store.num(x, "fissionId") == id && Store.num(x, "inviterId") == user).size();
            JsonObject o = new JsonObject();
            o.addProperty("head", Store.str(s.find("users", "userId", user), "avatar"));
            o.addProperty("qrcode", Store.str(f, "link") + "?fissionId=" + id + "&inviterId=" + user);
            o.addProperty("baseImage", Store.str(f, "baseImage"));
            o.addProperty("scanNum", scans);
            o.addProperty("isFinish", scans >= Store.num(f, "needNum"));
            return o;
        }, "/card/fission/getUserFission");
    }
}
