/*
 * One comment with its author, goods id, time, counts and flags, an optional nested reply and a
 * list of mentioned users. The fields from comment through like can be read and set, while hot,
 * likeNum, talent, top, mentionList, replyNum and status can only be read. Unset fields keep Java
 * defaults: objects are null, numbers 0 and flags false.
 */
package com.dorrotor.base_lib.bean;

import java.util.List;

public class KnowledgeCommentBean {
    private String comment;
    private long commentId;
    private boolean buy;
    private long userId;
    private String userName;
    private String userAvatar;
    private long goodsId;
    private String createTime;
    /**
     * A single nested reply of the lighter KnowledgeReplyCommentBean type, null when none was
     * filled.
     */
    private KnowledgeReplyCommentBean replyComment;
    private boolean like;
    private boolean hot;
    private long likeNum;
    private boolean talent;
    private boolean top;
    /**
     * Users mentioned in the comment. It is null, not an empty list, when unset, so callers check
     * before iterating.
     */
    private List<MentionUserInfoBean> mentionList;
    private long replyNum;
    /**
     * A plain int with no values or meanings defined in this class.
     */
    private int status;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public KnowledgeReplyCommentBean getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(KnowledgeReplyCommentBean replyComment) {
        this.replyComment = replyComment;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isHot() {
        return hot;
    }

    /**
     * A long, so counts beyond the int range still fit.
     */
    public long getLikeNum() {
        return likeNum;
    }

    public boolean isTalent() {
        return talent;
    }

    public boolean isTop() {
        return top;
    }

    public List<MentionUserInfoBean> getMentionList() {
        return mentionList;
    }

    public long getReplyNum() {
        return replyNum;
    }

    public int getStatus() {
        return status;
    }
}
