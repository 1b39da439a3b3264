/*
 * Holds the userId and commentId for one comment, each set by its own setter.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeRemoveCommentReq {
    private long userId;
    private long commentId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
