package com.dorrotor.base_lib.micropage;

public class MicroBabyGuideBean {
    private String title;
    private long postId;
    private boolean hotTag;

    public MicroBabyGuideBean(long postId, String title, boolean hotTag) {
        this.postId = postId;
        this.title = title;
        this.hotTag = hotTag;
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
