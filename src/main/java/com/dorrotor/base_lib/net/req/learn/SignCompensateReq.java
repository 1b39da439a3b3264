/*
 * Holds a date string and a subscription id, each filled only through its own setter.
 */
package com.dorrotor.base_lib.net.req.learn;

public class SignCompensateReq {
    private String date;
    /**
     * Stays 0 until setSubscriptionId is called.
     */
    private long subscriptionId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
