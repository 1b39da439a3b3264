/*
 * Holds a biz type, a course symbol and a search type, each filled through its own setter with no
 * getter.
 */
package com.dorrotor.base_lib.net.req.week_book;

public class HomeLoreReq {
    private int bizType;
    /**
     * Null unless setCourseSymbol is called, while the two int fields default to 0.
     */
    private String courseSymbol;
    private int searchType;

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
