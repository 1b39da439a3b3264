/*
 * Holds curPage, pageSize and queryUserId, all passed to the constructor in that order, with no
 * setters.
 */
package com.dorrotor.base_lib.net.req;

public class LikeListCommunityReqParams {
    private int curPage;
    private int pageSize;
    private long queryUserId;

    public LikeListCommunityReqParams(int curPage, int pageSize, long queryUserId) {
        this.curPage = curPage;
        this.pageSize = pageSize;
        this.queryUserId = queryUserId;
    }
}
