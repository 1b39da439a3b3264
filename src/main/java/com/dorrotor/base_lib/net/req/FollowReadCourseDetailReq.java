/*
 * Holds a course ID and a business symbol, set through the two-argument constructor or the
 * setters.
 */
package com.dorrotor.base_lib.net.req;

public class FollowReadCourseDetailReq {
    private long courseId;
    private String bizSymbol;

    public FollowReadCourseDetailReq() {
    }

    public FollowReadCourseDetailReq(long courseId, String bizSymbol) {
        this.courseId = courseId;
        this.bizSymbol = bizSymbol;
    }

    /**
     * The accessor names differ from the field: getCourseSymbol and setCourseSymbol read and write
     * bizSymbol, and no getBizSymbol exists.
     */
    public String getCourseSymbol() {
        return bizSymbol;
    }

    public void setCourseSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
