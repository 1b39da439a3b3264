/*
 * Holds a page size and a current page, both 0 until their setters are called.
 */
package com.dorrotor.base_lib.net.req.wiki;

public class WikiPageQueryReq {
    private int pageSize;
    private int currentPage;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
