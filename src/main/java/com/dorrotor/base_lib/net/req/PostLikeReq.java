/*
 * Holds serverId, userId, pageType and an isAddPraise flag, all from the constructor in that
 * order, with no way to change them later.
 */
package com.dorrotor.base_lib.net.req;

public class PostLikeReq {
    private long serverId;
    private long userId;
    private int pageType;
    private boolean isAddPraise;

    public PostLikeReq(long serverId, long userId, int pageType, boolean isAddPraise) {
        this.serverId = serverId;
        this.userId = userId;
        this.pageType = pageType;
        this.isAddPraise = isAddPraise;
    }
}
