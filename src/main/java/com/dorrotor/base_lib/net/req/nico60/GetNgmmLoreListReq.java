/*
 * Holds paging values as long (current page and page size) plus a course symbol string, each
 * filled by a setter.
 */
package com.dorrotor.base_lib.net.req.nico60;

public class GetNgmmLoreListReq {
    private long currentPage;
    private long pageSize;
    /**
     * Stays null unless setCourseSymbol is called.
     */
    private String courseSymbol;

    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
