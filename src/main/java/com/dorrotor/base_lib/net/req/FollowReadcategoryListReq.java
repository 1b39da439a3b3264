/*
 * Holds a category id, an optional course id, a course symbol, paging values and a status, all
 * taken by one six-argument constructor.
 */
package com.dorrotor.base_lib.net.req;

public class FollowReadcategoryListReq {
    private long categoryId;
    /**
     * Boxed Long, so null can be passed to leave the course id absent.
     */
    private Long courseId;
    private String courseSymbol;
    private int pageNum;
    private int pageSize;
    private int status;

    public FollowReadcategoryListReq(long categoryId, Long courseId, String courseSymbol, int pageNum, int pageSize, int status) {
        this.categoryId = categoryId;
        this.courseId = courseId;
        this.courseSymbol = courseSymbol;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.status = status;
    }
}
