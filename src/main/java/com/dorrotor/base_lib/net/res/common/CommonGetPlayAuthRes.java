/*
 * Holds a playback response as four strings: content id, play auth, video rate and play URL. The
 * accessors do no checks, so a field that was never set stays null.
 */
package com.dorrotor.base_lib.net.res.common;

public class CommonGetPlayAuthRes {
    private String contentId;
    private String playAuth;
    private String videoRate;
    private String playUrl;


    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getVideoRate() {
        return videoRate;
    }

    public void setVideoRate(String videoRate) {
        this.videoRate = videoRate;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }



}
