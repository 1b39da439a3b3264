/*
 * Serializable ad record with a getter and a setter for every field: link, picture, lite URL and
 * app id, a cache file path, a day window and a time window, an id and an upcount. Because it
 * implements Serializable, standard Java serialization can write and restore it, and every field
 * it holds is a String or a primitive.
 */
package com.dorrotor.base_lib.net.res.ad;

import java.io.Serializable;

public class AdInfoBean implements Serializable {
    private String url;
    private String picture;
    /**
     * liteUrl and wxAppId are public, so code can write them directly as well as through their
     * setters, while every other field is reachable only through its methods.
     */
    public String liteUrl;
    public String wxAppId;
    private String cacheFilePath;
    /**
     * Two separate windows are kept as long values, startDayTime/endDayTime and startTime/endTime,
     * and nothing here compares them or checks either against the clock.
     */
    private long startDayTime;
    private long endDayTime;
    private long startTime;
    private long endTime;
    private long id;
    private int upcount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLiteUrl() {
        return liteUrl;
    }

    public void setLiteUrl(String liteUrl) {
        this.liteUrl = liteUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUpcount() {
        return upcount;
    }

    public void setUpcount(int upcount) {
        this.upcount = upcount;
    }
}
