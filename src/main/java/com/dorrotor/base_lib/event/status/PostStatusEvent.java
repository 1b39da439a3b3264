/*
 * Immutable record of a changed post: the constructor fixes all five fields and only getters
 * follow, so every subscriber sees exactly the values it was posted with. The enum says what
 * happened to the post, and its int code is reached through getPostStatusEnum().toValue().
 */
package com.dorrotor.base_lib.event.status;

/**
 * A post changed: its id, new title, content and cover, and what happened to it.
 */
public class PostStatusEvent {

    private final long postId;
    private final String postTitle;
    private final String postContent;
    private final String postCover;
    /**
     * PostStatusEnum holds only UPDATE, so any non-null value here means the post was updated.
     */
    private final PostStatusEnum postStatusEnum;

    public PostStatusEvent(long postId, String postTitle, String postContent, String postCover,
                           PostStatusEnum postStatusEnum) {
        this.postId = postId;
        this.postTitle = postTitle;
        this.postContent = postContent;
        this.postCover = postCover;
        this.postStatusEnum = postStatusEnum;
    }

    public long getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostCover() {
        return postCover;
    }

    public PostStatusEnum getPostStatusEnum() {
        return postStatusEnum;
    }
}
