/*
 * Request of courseId, relaId, courseSymbol and token, all set together in the one constructor;
 * with no getters or setters they never change afterwards.
 */
package com.dorrotor.base_lib.net.bean;

public class CheckMathGameTokenReq {
    private long courseId;
    private long relaId;
    private String courseSymbol;
    private String token;

    public CheckMathGameTokenReq(long courseId, long relaId, String courseSymbol, String token) {
        this.courseId = courseId;
        this.relaId = relaId;
        this.courseSymbol = courseSymbol;
        this.token = token;
    }
}
