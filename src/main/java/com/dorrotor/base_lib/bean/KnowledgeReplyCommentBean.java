/*
 * The reply nested in a KnowledgeCommentBean: text, author, comment id, flags, an int status and
 * mentioned users. Only comment and userName have setters; the other fields are read-only, and
 * mentionList is null when unset.
 */
package com.dorrotor.base_lib.bean;

import java.util.List;

public class KnowledgeReplyCommentBean {
    private String comment;
    private String userName;
    private boolean hot;
    private long commentId;
    private boolean buy;
    private int status;
    private long userId;
    /**
     * The same MentionUserInfoBean type as the parent comment's list.
     */
    private List<MentionUserInfoBean> mentionList;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isHot() {
        return hot;
    }

    public long getCommentId() {
        return commentId;
    }

    public boolean isBuy() {
        return buy;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public List<MentionUserInfoBean> getMentionList() {
        return mentionList;
    }
}
