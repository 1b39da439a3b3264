/*
 * Holds one orderId, fixed when the instance is constructed.
 */
package com.dorrotor.base_lib.net.req;

public class ThreeOrderGiftInfoReq {
    private long orderId;

    public ThreeOrderGiftInfoReq(long orderId) {
        this.orderId = orderId;
    }
}
