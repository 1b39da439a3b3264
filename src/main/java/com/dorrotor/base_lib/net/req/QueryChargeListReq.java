/*
 * Holds a userId, an int category and paging values currentPage and pageSize, all passed to the
 * constructor in that order.
 */
package com.dorrotor.base_lib.net.req;

public class QueryChargeListReq {
    private long userId;
    private int category;
    private int currentPage;
    private int pageSize;

    public QueryChargeListReq(long userId, int category, int currentPage, int pageSize) {
        this.userId = userId;
        this.category = category;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
