/*
 * Holds one userId, given to the constructor and never changed.
 */
package com.dorrotor.base_lib.net.req;

public class UnusedCouponNumReq {
    private long userId;

    public UnusedCouponNumReq(long userId) {
        this.userId = userId;
    }
}
