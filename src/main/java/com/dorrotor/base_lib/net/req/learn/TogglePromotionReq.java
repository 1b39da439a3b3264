/*
 * Holds a single int activity type, which is 0 until setActivityType is called.
 */
package com.dorrotor.base_lib.net.req.learn;

public class TogglePromotionReq {
    private int activityType;

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
