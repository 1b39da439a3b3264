/*
 * Pairs an activity id with a user id, and the constructor takes the activity id first.
 */
package com.dorrotor.base_lib.net.req.learn;

public class UserActivityReq {
    private long activityId;
    private long userId;

    public UserActivityReq(long activityId, long userId) {
        this.activityId = activityId;
        this.userId = userId;
    }
}
