/*
 * Carries one audio playback log record as text fields mapped for Gson. Two fields carry
 * SerializedName, so their JSON names differ from the Java names, and the rest keep their field
 * names under Gson's default naming. toString prints the Java names, not the JSON names, so its
 * output does not match the serialized form.
 */
package com.dorrotor.base_lib.tracker.bean.video;

import com.google.gson.annotations.SerializedName;

public class AudioLogBean {
    /**
     * Serialized as state_name, not status_name; changing the annotation changes the key that
     * readers of the JSON see.
     */
    @SerializedName("state_name")
    private String statusName ;
    /**
     * Serialized as status_desc, which matches the Java name only after the annotation, not by
     * default naming.
     */
    @SerializedName("status_desc")
    private String statusDesc ;
    /**
     * Every field is a string, including speed and percentages, so callers must convert numbers to
     * text before setting them.
     */
    private String audioId ;
    private String networkSpeed ;
    private String realTime ;
    private String audioTitle;
    private String businessType ;
    private String cpu_percent;//cpu_percent当前CPU占用率
    private String memory_percent; //memory_percent当前内存占用率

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

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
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

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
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
        // Quotes every value, so an unset audioId prints as audioId='null'.
        return "AudioLogBean{" +
                "statusName='" + statusName + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", audioId='" + audioId + '\'' +
                ", networkSpeed='" + networkSpeed + '\'' +
                ", realTime='" + realTime + '\'' +
                ", audioTitle='" + audioTitle + '\'' +
                ", businessType='" + businessType + '\'' +
                ", cpu_percent='" + cpu_percent + '\'' +
                ", memory_percent='" + memory_percent + '\'' +
                '}';
    }
}
