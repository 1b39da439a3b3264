/*
 * Holds a business type, course symbol and search type; the two constructors differ only in
 * whether searchType is given, and setters allow each field to be changed later.
 */
package com.dorrotor.base_lib.net.req.nico60;

/**
 * 根据专辑来获取百科数据，包括单品和非单品
 */
public class MicroHomeloreReq {
    //业务类型 2动动脑,3早教音乐,4/7VIP课,5百科,6:云校课
    private int bizType;
    // 专辑符号
    private String courseSymbol;
    // 0:全部, 1:已点赞,2:已学习 3:未学习,
    private int searchType;

    /**
     * Defaults searchType to 3 rather than 0, so new MicroHomeloreReq(5, sym) uses filter 3 of the
     * field's listed codes; use the three-argument constructor for any other.
     */
    public MicroHomeloreReq(int bizType, String courseSymbol) {
        this.bizType = bizType;
        this.courseSymbol = courseSymbol;
        this.searchType = 3;
    }

    public MicroHomeloreReq(int bizType, String courseSymbol, int searchType) {
        this.bizType = bizType;
        this.courseSymbol = courseSymbol;
        this.searchType = searchType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
