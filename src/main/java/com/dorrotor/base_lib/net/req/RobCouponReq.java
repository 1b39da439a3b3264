/*
 * Holds a groupId, key string, userId and liveCouponRecordId, each set by its own setter; any left
 * unset keeps 0 or null.
 */
package com.dorrotor.base_lib.net.req;

public class RobCouponReq {
    private long groupId;
    private String key;
    private long userId;
    private long liveCouponRecordId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setLiveCouponRecordId(long liveCouponRecordId) {
        this.liveCouponRecordId = liveCouponRecordId;
    }
}
