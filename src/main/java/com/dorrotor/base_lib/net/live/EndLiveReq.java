/*
 * Request carrying a live room id and its owner's user id. liveId is a boxed Long and can stay
 * null, while ownerUserId defaults to 0.
 */
package com.dorrotor.base_lib.net.live;

public class EndLiveReq {
    /**
     * 直播间id
     */
    private Long liveId;

    /**
     * 直播间用户ID
     */
    private long ownerUserId;

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
