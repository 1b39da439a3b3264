/*
 * Carries one video playback log record as strings for Gson, with the same layout as the audio log
 * plus a resolution field. state_name and status_desc are the JSON names of the two status fields;
 * every other field keeps its Java name under Gson's default naming. Values are plain text, so
 * numbers such as speed or percentages must be converted before they are set.
 */
package com.dorrotor.base_lib.tracker.bean.video;

import com.google.gson.annotations.SerializedName;

public class VideoLogBean {
    /**
     * The JSON key is state_name, which differs from the Java name; code reading the payload must
     * use the annotated name.
     */
    @SerializedName("state_name")
    private String statusName ;
    @SerializedName("status_desc")
    private String statusDesc ;
    private String videoId ;
    private String networkSpeed ;
    private String realTime ;
    /**
     * A free-form string; no format or range is checked here.
     */
    private String resolutionRatio ;
    private String videoTitle;
    private String businessType ;
    private String cpu_percent ;//cpu_percent	当前CPU占用率
    private String memory_percent ; //	memory_percent	当前内存占用率

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getResolutionRatio() {
        return resolutionRatio;
    }

    public void setResolutionRatio(String resolutionRatio) {
        this.resolutionRatio = resolutionRatio;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCpu_percent() {
        return cpu_percent;
    }

    public void setCpu_percent(String cpu_percent) {
        this.cpu_percent = cpu_percent;
    }

    public String getMemory_percent() {
        return memory_percent;
    }

    public void setMemory_percent(String memory_percent) {
        this.memory_percent = memory_percent;
    }

    @Override
    public String toString() {
        // Uses Java field names and quotes every value, so an unset videoId prints as
        // videoId='null' rather than being left out.
        return "VideoLogBean{" +
                "statusName='" + statusName + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", videoId='" + videoId + '\'' +
                ", networkSpeed='" + networkSpeed + '\'' +
                ", realTime='" + realTime + '\'' +
                ", resolutionRatio='" + resolutionRatio + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", businessType='" + businessType + '\'' +
                ", cpu_percent='" + cpu_percent + '\'' +
                ", memory_percent='" + memory_percent + '\'' +
                '}';
    }
}
