package com.dorrotor.base_lib.event.notify;

/**
 * The year-card coupon picked and the discounted price ("-1" and -1 when there is none).
 */
public class YearCardCouponEvent {

    private final String couponId;
    private final long discountPrice;

    public YearCardCouponEvent(String couponId, long discountPrice) {
        this.couponId = couponId;
        this.discountPrice = discountPrice;
    }
}
