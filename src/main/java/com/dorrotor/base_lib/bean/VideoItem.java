/*
 * Serializable read-only video reference: a URI string, a numeric id and a path string, all with
 * getters only.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {
    private String videoUri;
    private long videoId;
    private String videoPath;

    public String getVideoUri() {
        return videoUri;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
