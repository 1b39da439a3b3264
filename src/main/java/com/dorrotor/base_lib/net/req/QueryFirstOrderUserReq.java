/*
 * Holds an int bizType and a long appUserId from the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class QueryFirstOrderUserReq {
    private int bizType;
    private long appUserId;

    public QueryFirstOrderUserReq(int bizType, long appUserId) {
        this.bizType = bizType;
        this.appUserId = appUserId;
    }
}
