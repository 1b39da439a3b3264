/*
 * Read-only commenter details: a numeric user id and a user name.
 */
package com.dorrotor.base_lib.bean;

public class CommentBean {
    private long userId;
    private String userName;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
