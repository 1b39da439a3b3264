/*
 * Carries a micro page record: app type, title, id, a system time and the page content as one raw
 * string in pageData. Only appType has a setter; the other fields have getters alone.
 */
package com.dorrotor.base_lib.bean;

public class MicroPageVo {
    private int appType;
    private String pageData;
    private String title;
    private long id;
    private long systemTime;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getPageData() {
        return pageData;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public long getSystemTime() {
        return systemTime;
    }
}
