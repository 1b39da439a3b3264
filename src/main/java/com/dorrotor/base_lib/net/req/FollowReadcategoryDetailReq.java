/*
 * Holds a course ID, a category ID and a business symbol, set through the three-argument
 * constructor or the setters; the empty constructor leaves the IDs at 0 and the symbol null.
 */
package com.dorrotor.base_lib.net.req;

public class FollowReadcategoryDetailReq {
    private long courseId;
    private long categoryId;
    private String bizSymbol;

    public FollowReadcategoryDetailReq() {
    }

    /**
     * courseId comes before categoryId; both are long, so swapped arguments still compile.
     */
    public FollowReadcategoryDetailReq(long courseId, long categoryId, String bizSymbol) {
        this.courseId = courseId;
        this.categoryId = categoryId;
        this.bizSymbol = bizSymbol;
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

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
