/*
 * Carries couponType, newUserId and source, all three taken by the constructor in that order, with
 * no setters.
 */
package com.dorrotor.base_lib.net.req;

public class FindFissCouponReq {
    private int couponType;
    private long newUserId;
    private int source;

    public FindFissCouponReq(int couponType, long newUserId, int source) {
        this.couponType = couponType;
        this.newUserId = newUserId;
        this.source = source;
    }
}
