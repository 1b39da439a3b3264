/*
 * Holds an evenId and a subscriptionId, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req.learn;

public class DropSignActivityReq {
    private long evenId;
    private long subscriptionId;

    public DropSignActivityReq(long evenId, long subscriptionId) {
        this.evenId = evenId;
        this.subscriptionId = subscriptionId;
    }
}
