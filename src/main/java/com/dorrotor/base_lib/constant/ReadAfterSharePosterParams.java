/*
 * Mutable Serializable bean carrying share-poster data, a link and a flag to hide the timeline
 * option. All fields stay null or false until set, and serializing a non-null postersData requires
 * PostersData to be Serializable too.
 */
package com.dorrotor.base_lib.constant;

import com.dorrotor.base_lib.jsbridge.bean.PostersData;

import java.io.Serializable;

public class ReadAfterSharePosterParams implements Serializable {
    //分享海报数据
    private PostersData postersData;
    //是否隐藏朋友圈选项
    private boolean hideTimeline;
    //分享链接
    private String link;

    public PostersData getPostersData() {
        return postersData;
    }

    public void setPostersData(PostersData postersData) {
        this.postersData = postersData;
    }

    public boolean isHideTimeline() {
        return hideTimeline;
    }

    public void setHideTimeline(boolean hideTimeline) {
        this.hideTimeline = hideTimeline;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
