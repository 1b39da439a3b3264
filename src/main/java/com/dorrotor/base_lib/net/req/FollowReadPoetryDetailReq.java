/*
 * Holds four values: a related ID, a course ID, a category ID and a business symbol. The
 * four-argument constructor sets all of them at once, or the setters set them one by one. The
 * empty constructor leaves the IDs at 0 and the symbol null.
 */
package com.dorrotor.base_lib.net.req;

public class FollowReadPoetryDetailReq {
    private long relaId;
    private long courseId;
    private long categoryId;
    private String bizSymbol;

    public FollowReadPoetryDetailReq() {

    }

    /**
     * The argument order is relaId, courseId, categoryId, bizSymbol; the three longs can be
     * swapped without a compile error.
     */
    public FollowReadPoetryDetailReq(long relaId, long courseId, long categoryId, String bizSymbol) {
        this.relaId = relaId;
        this.courseId = courseId;
        this.categoryId = categoryId;
        this.bizSymbol = bizSymbol;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }


    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
