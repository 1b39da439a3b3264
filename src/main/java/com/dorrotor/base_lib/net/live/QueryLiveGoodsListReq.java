/*
 * Request body carrying one live session id, which is set when the object is built and can be
 * changed later through its setter.
 */
package com.dorrotor.base_lib.net.live;

public class QueryLiveGoodsListReq {
    private long liveId;

    public QueryLiveGoodsListReq(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
