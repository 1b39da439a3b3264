/*
 * Holds an itemId and an int bizType, each written by its own setter.
 */
package com.dorrotor.base_lib.net.req.distribution;

public class DistributionShareReq {
    private long itemId;
    private int bizType;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
