/*
 * Holds one search result entry for a course: ids, titles, cover, listen count, sale and update
 * times, and two request tracking strings, all behind plain getters and setters. Unlike
 * PostItemBean and PreCourseDetailBean, it does not implement Serializable. It therefore cannot be
 * written with Java object serialization or passed where a Serializable is required.
 */
package com.dorrotor.base_lib.bean;

public class SearchWeekBookBean {

    private long courseId;
    private long categoryId;

    private String title;
    private String subTitle;
    /**
     * sourceType is an int code whose values this class neither defines nor checks.
     */
    private int sourceType;

    private String frontCover;
    /**
     * listenNum is an int stored exactly as set, with no clamping of negative values.
     */
    private int listenNum;

    /**
     * Both times are raw strings; nothing here parses or orders them.
     */
    private String onSaleTime;
    private String updateTime;
    /**
     * 请求Id
     */
    private String requestId;

    /**
     * Kept next to requestId as a separate string; neither is derived from the other.
     */
    private String opsRequestMisc;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getListenNum() {
        return listenNum;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }
}
