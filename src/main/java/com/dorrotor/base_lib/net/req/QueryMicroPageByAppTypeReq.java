/*
 * Holds one int appType, fixed when the instance is built.
 */
package com.dorrotor.base_lib.net.req;

public class QueryMicroPageByAppTypeReq {
    private int appType;

    public QueryMicroPageByAppTypeReq(int appType) {
        this.appType = appType;
    }
}
