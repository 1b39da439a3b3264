/*
 * Holds a business type, a series course ID, an array of course IDs and a business symbol, all set
 * through setters after default construction.
 */
package com.dorrotor.base_lib.net.req;

public class CheckReportReq {
    private int bizType;
    private long seriesCourseId;
    /**
     * The setter keeps the given array reference, so later changes the caller makes to that array
     * show through getCourseIds; the field stays null until it is set.
     */
    private long[] courseIds;
    private String bizSymbol;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public long getSeriesCourseId() {
        return seriesCourseId;
    }

    public void setSeriesCourseId(long seriesCourseId) {
        this.seriesCourseId = seriesCourseId;
    }

    public long[] getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(long[] courseIds) {
        this.courseIds = courseIds;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
