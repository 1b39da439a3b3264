/*
 * Request carrying a single live id, held as a boxed Long so it can be null.
 */
package com.dorrotor.base_lib.net.live;

public class StartLiveReq {

    private Long liveId;

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }
}
