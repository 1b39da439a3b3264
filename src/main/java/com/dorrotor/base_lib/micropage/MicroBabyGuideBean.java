/*
 * Micro-page node for a baby guide, built only through its constructor, so title, post id and hot
 * tag cannot change afterwards; buildUrl links it to the post share page, the same path
 * MicroPostBean builds.
 */
package com.dorrotor.base_lib.micropage;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroBabyGuideBean implements IMicroNodeBean {
    private String title;
    private long postId;
    private boolean hotTag;

    public MicroBabyGuideBean(long postId, String title, boolean hotTag) {
        this.postId = postId;
        this.title = title;
        this.hotTag = hotTag;
    }

    /**
     * A guide is a post: its share page, host + "app/postshare/" + postId.
     */
    @Override
    public String buildUrl() {
        return AppUrlAddress.getAppHostUrl() + "app/postshare/" + postId;
    }

    public String getTitle() {
        return title;
    }

    public long getPostId() {
        return postId;
    }

    public boolean isHotTag() {
        return hotTag;
    }
}
