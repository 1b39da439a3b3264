/*
 * Holds coupon id, price, user id and price id from the constructor, while newUserActivityPriceId
 * is set separately and stays null unless its setter runs.
 */
package com.dorrotor.base_lib.net.req;

public class GetDiscountReq {
    private Long newUserActivityPriceId;
    private String couponId;
    private long price;
    private long userId;
    /**
     * Boxed Long, so the constructor accepts null here, unlike the primitive price and userId.
     */
    private Long priceId;

    public GetDiscountReq(String couponId, long price, long userId, Long priceId) {
        this.couponId = couponId;
        this.price = price;
        this.userId = userId;
        this.priceId = priceId;
    }

    public void setNewUserActivityPriceId(Long newUserActivityPriceId) {
        this.newUserActivityPriceId = newUserActivityPriceId;
    }
}
