/*
 * Holds reply text with goods, replied-comment, replied-user, user and sub-item ids, all set one
 * by one through setters and never read back within the class.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeReplyCommentReq {
    private String comment;
    private long goodsId;
    /**
     * Any id left unset stays 0, the same value an explicit zero would give.
     */
    private long replyCommentId;
    private long replyUserId;
    private long userId;
    private long subItemId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setReplyCommentId(long replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }
}
