/*
 * Holds a course symbol, course id and paging values from one constructor; unlike
 * FollowReadcategoryListReq, the course id here is primitive and cannot be null.
 */
package com.dorrotor.base_lib.net.req;

public class MyFollowReadListReq {
    private String courseSymbol;
    private long courseId;
    private int pageNum;
    private int pageSize;

    public MyFollowReadListReq(String courseSymbol, long courseId, int pageNum, int pageSize) {
        this.courseSymbol = courseSymbol;
        this.courseId = courseId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
