/*
 * Holds pageSize, currentPage and a keyword string, and the constructor takes pageSize first, then
 * currentPage, then keyword.
 */
package com.dorrotor.base_lib.net.req.learn;

public class PageQueryMusicReq {
    private int pageSize;
    private int currentPage;
    private String keyword;

    public PageQueryMusicReq(int pageSize, int currentPage, String keyword) {
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.keyword = keyword;
    }
}
