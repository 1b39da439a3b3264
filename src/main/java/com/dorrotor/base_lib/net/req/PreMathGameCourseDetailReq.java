/*
 * Holds the same courseId and relaId as PreCourseDetailReq plus a courseSymbol, all three set by
 * the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class PreMathGameCourseDetailReq {

    private long courseId;
    private long relaId;
    private String courseSymbol;

    public PreMathGameCourseDetailReq(long courseId, long relaId, String courseSymbol) {
        this.courseId = courseId;
        this.relaId = relaId;
        this.courseSymbol = courseSymbol;
    }
}
