/*
 * Holds a single server id, which is 0 until setServerId is called.
 */
package com.dorrotor.base_lib.net.req.parent_channel;

public class CollectDeleteItemReq {
    private long serverId;

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }
}
