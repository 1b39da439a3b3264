/*
 * Describes one video that may exist as a local VideoItem, as an uploaded copy known through the
 * oss fields, or as both, and chooses which one to show as cover or to play.
 */
package com.dorrotor.base_lib.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PostVideo implements Serializable {
    private VideoItem localVideo;
    private String ossVideoCover;
    private String ossVideoUrl;
    private String ossVideoId;

    public String getOssVideoId() {
        return ossVideoId;
    }

    public void setOssVideoId(String ossVideoId) {
        this.ossVideoId = ossVideoId;
    }

    /**
     * True once any ossVideoId is set, even an empty string; only null counts as absent, and the
     * url and cover fields are not checked.
     */
    public boolean isOssExist() {
        return this.ossVideoId != null;
    }

    public VideoItem getLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(VideoItem localVideo) {
        this.localVideo = localVideo;
    }

    public String getOssVideoCover() {
        return ossVideoCover;
    }

    public void setOssVideoCover(String ossVideoCover) {
        this.ossVideoCover = ossVideoCover;
    }

    public String getOssVideoUrl() {
        return ossVideoUrl;
    }

    public void setOssVideoUrl(String ossVideoUrl) {
        this.ossVideoUrl = ossVideoUrl;
    }

    /**
     * Returns either a String or a VideoItem, so callers must handle both types: a non-empty
     * ossVideoCover wins, otherwise the local video, otherwise an empty string. For example, with
     * the cover set to "" and a local video present, the VideoItem is returned.
     */
    public Object coverObject() {
        if (!TextUtils.isEmpty(ossVideoCover)) {
            return ossVideoCover;
        } else if (localVideo != null) {
            return localVideo;
        }
        return "";
    }

    /**
     * Prefers the local video's uri over ossVideoUrl, the reverse of coverObject's order; with no
     * local video it returns whatever ossVideoUrl holds, which may be null.
     */
    public String getPlayUrl() {
        if (localVideo != null) {
            return localVideo.getVideoUri();
        } else {
            return this.ossVideoUrl;
        }
    }
}
