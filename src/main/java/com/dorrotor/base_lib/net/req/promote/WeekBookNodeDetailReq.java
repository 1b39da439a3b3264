/*
 * Holds a week-book id and a node id, both set once by the constructor.
 */
package com.dorrotor.base_lib.net.req.promote;

public class WeekBookNodeDetailReq {
    private long weekBookId;
    private long nodeId;

    public WeekBookNodeDetailReq(long weekBookId, long nodeId) {
        this.weekBookId = weekBookId;
        this.nodeId = nodeId;
    }
}
