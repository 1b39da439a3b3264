/*
 * Carries one needBabyRear flag, fixed when the instance is constructed.
 */
package com.dorrotor.base_lib.net.req;

public class HomeIndexReq {
    private boolean needBabyRear;

    public HomeIndexReq(boolean needBabyRear) {
        this.needBabyRear = needBabyRear;
    }
}
