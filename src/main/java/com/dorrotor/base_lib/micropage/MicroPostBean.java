package com.dorrotor.base_lib.micropage;

public class MicroPostBean {
    private String title;
    private String introduction;
    private long postId;
    private String authorAvatar;
    private String postImage;
    private String authorName;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getPostId() {
        return postId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getAuthorName() {
        return authorName;
    }
}
