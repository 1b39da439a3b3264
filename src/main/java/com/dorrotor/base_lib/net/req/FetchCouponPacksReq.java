/*
 * Pairs a couponPackId with a key string, both set once in the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class FetchCouponPacksReq {
    private long couponPackId;
    private String key;

    public FetchCouponPacksReq(long couponPackId, String key) {
        this.couponPackId = couponPackId;
        this.key = key;
    }
}
