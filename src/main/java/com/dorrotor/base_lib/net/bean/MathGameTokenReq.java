/*
 * Holds the same fields as CheckMathGameTokenReq minus token: courseId, relaId and courseSymbol,
 * set only in the constructor.
 */
package com.dorrotor.base_lib.net.bean;

public class MathGameTokenReq {
    private long courseId;
    private long relaId;
    private String courseSymbol;

    public MathGameTokenReq(long courseId, long relaId, String courseSymbol) {
        this.courseId = courseId;
        this.relaId = relaId;
        this.courseSymbol = courseSymbol;
    }
}
