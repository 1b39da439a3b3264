/*
 * Holds one bizType value, which is 101 until setBizType replaces it.
 */
package com.dorrotor.base_lib.net.fushimicropage;

public class MicroPageFuShiReq {
    private int bizType = 101;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
