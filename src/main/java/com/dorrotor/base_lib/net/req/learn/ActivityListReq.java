/*
 * Carries one userId, passed to its only constructor and never changed.
 */
package com.dorrotor.base_lib.net.req.learn;

public class ActivityListReq {
    private long userId;

    public ActivityListReq(long userId) {
        this.userId = userId;
    }
}
