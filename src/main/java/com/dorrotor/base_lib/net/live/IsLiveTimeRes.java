/*
 * Response to a live-time check: the room id, the owner's user id, and a flag, read through
 * isLiveTime(), telling whether going live is allowed at present.
 */
package com.dorrotor.base_lib.net.live;

public class IsLiveTimeRes {
    /**
     * 直播间id
     */
    private long liveId;

    /**
     * 直播间用户ID
     */
    private long ownerUserId;
    /**
     * 是否可以直播
     */
    private boolean isLiveTime;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public boolean isLiveTime() {
        return isLiveTime;
    }

    public void setLiveTime(boolean liveTime) {
        isLiveTime = liveTime;
    }
}
