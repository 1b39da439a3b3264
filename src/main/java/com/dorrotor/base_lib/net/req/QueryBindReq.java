/*
 * Holds a userId with openId and type strings, all set by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class QueryBindReq {
    private long userId;
    private String openId;
    private String type;

    public QueryBindReq(long userId, String openId, String type) {
        this.userId = userId;
        this.openId = openId;
        this.type = type;
    }
}
