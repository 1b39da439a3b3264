/*
 * Holds reply text with the ids of the course, the replied comment, the replied user, the replying
 * user and the sub-item, plus a course symbol, each set by its own setter.
 */
package com.dorrotor.base_lib.net.req;

public class EducationReplyCommentReq {
    private String comment;
    private long courseId;
    /**
     * replyCommentId and replyUserId are set independently, and nothing checks that they belong
     * together.
     */
    private long replyCommentId;
    private long replyUserId;
    private long userId;
    private long subItemId;
    private String courseSymbol;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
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

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
