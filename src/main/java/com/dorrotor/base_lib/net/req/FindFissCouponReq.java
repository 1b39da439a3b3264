package com.dorrotor.base_lib.net.req;

public class FindFissCouponReq {
    private int couponType;
    private long newUserId;
    private int arg2;

    public FindFissCouponReq(int couponType, long newUserId, int arg2) {
        this.couponType = couponType;
        this.newUserId = newUserId;
        this.arg2 = arg2;
    }
}
