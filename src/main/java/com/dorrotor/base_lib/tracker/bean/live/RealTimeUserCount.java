/*
 * Plain data holder for a live room's real-time viewer count, with private fields read and written
 * through getters and setters. Gson annotations tie each field to the JSON key it is written to or
 * read from, so Java names and wire keys differ.
 */
package com.dorrotor.base_lib.tracker.bean.live;

import com.google.gson.annotations.SerializedName;

/**
 * 实体实时人数
 */
public class RealTimeUserCount {

    @SerializedName("business_line")
    private String business;
    @SerializedName("activity_name")
    private String actName;
    /**
     * Keys mix snake_case and capitalized forms exactly as written; changing any annotation
     * changes which JSON key Gson writes or matches.
     */
    @SerializedName("Streamer_name")
    private String liveName;
    @SerializedName("LiveStudio_id")
    private String liveId;
    @SerializedName("RealTimeUser")
    private String realTimeUser;
    @SerializedName("Count_time")
    private String CountTime;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRealTimeUser() {
        return realTimeUser;
    }

    public void setRealTimeUser(String realTimeUser) {
        this.realTimeUser = realTimeUser;
    }

    public String getCountTime() {
        return CountTime;
    }

    public void setCountTime(String countTime) {
        CountTime = countTime;
    }

    /**
     * Renders every field, printing unset ones as the text null; CountTime is the only value
     * without surrounding quotes.
     */
    @Override
    public String toString() {
        return "RealTimeUserCount{" +
                "business='" + business + '\'' +
                ", actName='" + actName + '\'' +
                ", liveName='" + liveName + '\'' +
                ", liveId='" + liveId + '\'' +
                ", realTimeUser='" + realTimeUser + '\'' +
                ", CountTime=" + CountTime +
                '}';
    }
}
