/*
 * Holds paging values, a user id, a long follow value and a light flag, each written by its own
 * setter.
 */
package com.dorrotor.base_lib.net.req;

public class MyPostReq {
    private int pageNumber;
    private int pageSize;
    private long userId;
    /**
     * A long, not a boolean, so it defaults to 0.
     */
    private long follow;
    private boolean light;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFollow(long follow) {
        this.follow = follow;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
