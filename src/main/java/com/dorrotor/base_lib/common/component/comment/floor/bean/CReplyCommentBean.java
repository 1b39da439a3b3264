/*
 * Holds the text, state and author of a replied-to comment. Only comment, status and userName have
 * getters; hot, commentId, buy, userId and mentionList can only be written here. mentionList keeps
 * the list passed in, not a copy.
 */
package com.dorrotor.base_lib.common.component.comment.floor.bean;

import java.util.List;

/**
 * The comment a comment of the list replies to, shown under it as "name: text" unless it was
 * deleted (status 2).
 */
public class CReplyCommentBean {

    private String comment;
    private boolean hot;
    private long commentId;
    private boolean buy;
    /**
     * Plain int with no range check; setStatus accepts any value.
     */
    private int status;
    private long userId;
    private String userName;
    private List<CMentionUserInfoBean> mentionList;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setMentionList(List<CMentionUserInfoBean> mentionList) {
        this.mentionList = mentionList;
    }
}
