/*
 * Immutable carrier that PostLikeStatusHelper.notify builds and posts on EventBusX; subscribers
 * read the post id and its new like state.
 */
package com.dorrotor.base_lib.event.status;

/**
 * A post was liked or unliked.
 */
public class PostLikeStatusEvent {

    private final long postId;
    private final boolean like;

    public PostLikeStatusEvent(long postId, boolean like) {
        this.postId = postId;
        this.like = like;
    }

    public long getPostId() {
        return postId;
    }

    public boolean isLike() {
        return like;
    }
}
