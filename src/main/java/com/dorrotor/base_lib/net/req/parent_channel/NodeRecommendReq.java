/*
 * Holds a single node id, which is 0 until setNodeId is called.
 */
package com.dorrotor.base_lib.net.req.parent_channel;

public class NodeRecommendReq {
    private long nodeId;

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }
}
