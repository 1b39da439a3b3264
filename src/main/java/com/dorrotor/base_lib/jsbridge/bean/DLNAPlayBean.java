/*
 * Wraps a list of video play URLs that starts as an empty ArrayList, so it reads non-null until
 * replaced.
 */
package com.dorrotor.base_lib.jsbridge.bean;

import java.util.ArrayList;
import java.util.List;

public class DLNAPlayBean {
    private List<String> videoPlayUrls = new ArrayList<>();



    public List<String> getVideoPlayUrls() {
        return videoPlayUrls;
    }

    public void setVideoPlayUrls(List<String> videoPlayUrls) {
        this.videoPlayUrls = videoPlayUrls;
    }
}
