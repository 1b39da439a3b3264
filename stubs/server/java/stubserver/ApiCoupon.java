// Stand-in for the app's backend server: the price of a course or card after a coupon (the coupon
// pop-up window of base_lib asks it for the price to show).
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
    }
}
