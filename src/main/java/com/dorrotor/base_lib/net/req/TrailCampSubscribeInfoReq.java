/*
 * Wraps one int business type; with no empty constructor, the value has to be supplied when the
 * object is built.
 */
package com.dorrotor.base_lib.net.req;

public class TrailCampSubscribeInfoReq {
    private int bizType;

    public TrailCampSubscribeInfoReq(int bizType) {
        this.bizType = bizType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
