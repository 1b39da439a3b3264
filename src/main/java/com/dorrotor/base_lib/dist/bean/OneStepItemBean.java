/*
 * Holds one media entry of a share group: one image path taken from a post and, for video posts,
 * that post's video string.
 */
package com.dorrotor.base_lib.dist.bean;

public class OneStepItemBean {

    private String relativeUrl;
    private String videoUrl;

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
