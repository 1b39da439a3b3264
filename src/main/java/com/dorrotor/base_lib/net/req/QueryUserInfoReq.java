/*
 * Holds a userId and a bindPhone string, both set by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class QueryUserInfoReq {
    private long userId;
    private String bindPhone;

    public QueryUserInfoReq(long userId, String bindPhone) {
        this.userId = userId;
        this.bindPhone = bindPhone;
    }
}
