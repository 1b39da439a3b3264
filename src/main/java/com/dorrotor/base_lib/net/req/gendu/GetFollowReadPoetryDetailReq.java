/*
 * Mutable holder of three long ids and a business symbol for one request, set and read through
 * plain accessors; the long fields default to 0 and the symbol to null until set.
 */
package com.dorrotor.base_lib.net.req.gendu;

public class GetFollowReadPoetryDetailReq {
    private long relaId;
    private long categoryId;//父任务模块ID
    private String bizSymbol;
    private long courseId;

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns null until setBizSymbol runs.
     */
    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
