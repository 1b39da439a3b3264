/*
 * Pairs a liveCardId with a key string, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class FetchCouponReq {
    private long liveCardId;
    private String key;

    public FetchCouponReq(long liveCardId, String key) {
        this.liveCardId = liveCardId;
        this.key = key;
    }
}
