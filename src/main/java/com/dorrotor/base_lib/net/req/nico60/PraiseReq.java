/*
 * Holds a server id and server type, a like flag, a course symbol and a comment user id, each
 * filled through a setter with no getter.
 */
package com.dorrotor.base_lib.net.req.nico60;

public class PraiseReq {
    private long serverId;
    /**
     * This is a boxed Long, so it stays null when not set, unlike the primitive serverId, which
     * defaults to 0.
     */
    private Long commentUserId;
    private boolean like;
    private String courseSymbol;
    private long serverType;

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setCommentUserId(Long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public void setServerType(long serverType) {
        this.serverType = serverType;
    }
}
