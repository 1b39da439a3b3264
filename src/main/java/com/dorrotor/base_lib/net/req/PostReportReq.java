/*
 * Holds the post id, an int post type, the post's user id and a report type id, all set by the
 * constructor in that order.
 */
package com.dorrotor.base_lib.net.req;

public class PostReportReq {
    private long postId;
    private int postType;
    private long postUserId;
    private long reportTypeId;

    public PostReportReq(long postId, int postType, long postUserId, long reportTypeId) {
        this.postId = postId;
        this.postType = postType;
        this.postUserId = postUserId;
        this.reportTypeId = reportTypeId;
    }
}
