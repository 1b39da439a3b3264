/*
 * Holds a couponCode string and a goodsId, both set by the constructor.
 */
package com.dorrotor.base_lib.net.req.box;

public class CountCouponPriceReq {
    private String couponCode;
    private long goodsId;

    public CountCouponPriceReq(String couponCode, long goodsId) {
        this.couponCode = couponCode;
        this.goodsId = goodsId;
    }
}
