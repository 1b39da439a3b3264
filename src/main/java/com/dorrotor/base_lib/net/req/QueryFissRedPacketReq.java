/*
 * Holds isShare as an int rather than a boolean, set once.
 */
package com.dorrotor.base_lib.net.req;

public class QueryFissRedPacketReq {
    private int isShare;

    public QueryFissRedPacketReq(int isShare) {
        this.isShare = isShare;
    }
}
