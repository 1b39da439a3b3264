/*
 * Takes year and moth in the constructor, while type and subscriptionId are set later by setters
 * and stay 0 if skipped.
 */
package com.dorrotor.base_lib.net.req.learn;

public class MissionCalendarReq {
    private int type;
    private long subscriptionId;
    private int year;
    private int moth;

    public MissionCalendarReq(int year, int moth) {
        this.year = year;
        this.moth = moth;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
