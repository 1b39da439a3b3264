/*
 * Holds an id and a userId, each zero until its setter runs.
 */
package com.dorrotor.base_lib.net.req;

public class GetUserFissionReq {
    private long id;
    private long userId;

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
