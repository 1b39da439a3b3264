/*
 * One popup detail made of a time window, a picture, an id, an upcount, a link, a lite URL and app
 * id, and a day window. Only the day-window fields have setters, while startTime, endTime, liteUrl
 * and wxAppId are public fields that code can write directly, and the rest are readable only
 * through getters.
 */
package com.dorrotor.base_lib.net.res.ad;

public class AdPopupDetailHo {
    public long startTime;
    public long endTime;
    private String picture;
    private long id;
    private int upcount;
    private String url;
    public String liteUrl;
    public String wxAppId;
    /**
     * These two day fields are the only ones changed through methods rather than by direct field
     * access.
     */
    private long startDayTime;
    private long endDayTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPicture() {
        return picture;
    }

    public long getId() {
        return id;
    }

    public int getUpcount() {
        return upcount;
    }

    public String getUrl() {
        return url;
    }

    public String getLiteUrl() {
        return liteUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public long getStartDayTime() {
        return startDayTime;
    }

    public void setStartDayTime(long startDayTime) {
        this.startDayTime = startDayTime;
    }

    public long getEndDayTime() {
        return endDayTime;
    }

    public void setEndDayTime(long endDayTime) {
        this.endDayTime = endDayTime;
    }
}
