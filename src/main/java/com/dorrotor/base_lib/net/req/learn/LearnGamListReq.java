/*
 * Holds one course symbol, null until setCourseSymbol runs, with a plain getter and setter.
 */
package com.dorrotor.base_lib.net.req.learn;

/**
 * 云校课的详情目录
 */
public class LearnGamListReq {
    /**
     * 课程级别的字符
     */
    private String courseSymbol;

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
