/*
 * Holds a comment id, a boxed comment user id, a like flag and a user id, each set by its setter.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeUpdateAgreeReq {
    private long commentId;
    /**
     * Boxed Long, so it stays null when unset rather than 0.
     */
    private Long commentUserId;
    private boolean like;
    private long userId;

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentUserId(Long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
