/*
 * Holds a single long id supplied to the constructor and never changed.
 */
package com.dorrotor.base_lib.net.req;

public class FetchGroupBuyPopupCouponReq {
    private long id;

    public FetchGroupBuyPopupCouponReq(long id) {
        this.id = id;
    }
}
