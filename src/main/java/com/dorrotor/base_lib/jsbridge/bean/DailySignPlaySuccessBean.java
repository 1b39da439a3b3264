package com.dorrotor.base_lib.jsbridge.bean;

/**
 * Sent to the daily-sign page's callback when content was played: type "play_success" and what
 * NotifyDailySignNormalWebEvent told of the play.
 */
public class DailySignPlaySuccessBean {

    private String type;
    private long playTime;
    private long playDuration;
    private int isFinish;
    private int playEndTime;

    public DailySignPlaySuccessBean(String type, long playTime, long playDuration, int isFinish, int playEndTime) {
        this.type = type;
        this.playTime = playTime;
        this.playDuration = playDuration;
        this.isFinish = isFinish;
        this.playEndTime = playEndTime;
    }

    public String getType() {
        return type;
    }

    public long getPlayTime() {
        return playTime;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getPlayEndTime() {
        return playEndTime;
    }
}
