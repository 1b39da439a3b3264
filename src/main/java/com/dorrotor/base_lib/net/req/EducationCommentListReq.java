/*
 * Holds paging values currentPage and pageSize with course id, sub-item id and course symbol, each
 * written by a separate setter with no validation.
 */
package com.dorrotor.base_lib.net.req;

public class EducationCommentListReq {
    private long courseId;
    /**
     * No range check, so zero or negative page numbers are stored as given.
     */
    private int currentPage;
    private int pageSize;
    private long subItemId;
    private String courseSymbol;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
