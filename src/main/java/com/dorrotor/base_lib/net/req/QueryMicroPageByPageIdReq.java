/*
 * Holds one long pageId, fixed when the instance is built.
 */
package com.dorrotor.base_lib.net.req;

public class QueryMicroPageByPageIdReq {
    private long pageId;

    public QueryMicroPageByPageIdReq(long pageId) {
        this.pageId = pageId;
    }
}
