/*
 * Holds an activityId and an eventId, both passed to the constructor in that order.
 */
package com.dorrotor.base_lib.net.req.learn;

public class ReceiveSignRewardReq {
    private long activityId;
    private long eventId;

    public ReceiveSignRewardReq(long activityId, long eventId) {
        this.activityId = activityId;
        this.eventId = eventId;
    }
}
