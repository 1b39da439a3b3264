/*
 * Serializable, read-only cover entry holding a video address and a picture address as strings.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class FrontCoverListBean implements Serializable {
    private String videoUrl;
    private String picUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
