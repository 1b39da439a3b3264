/*
 * Holds one activity id, which only the constructor sets.
 */
package com.dorrotor.base_lib.net.req.learn;

public class UserOpenActivityReq {
    private long activityId;

    public UserOpenActivityReq(long activityId) {
        this.activityId = activityId;
    }
}
