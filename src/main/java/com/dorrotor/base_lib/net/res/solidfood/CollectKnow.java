/*
 * Read-only pair of category and server ids, both held as strings.
 */
package com.dorrotor.base_lib.net.res.solidfood;

public class CollectKnow {
    private String categoryId;
    private String serverId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getServerId() {
        return serverId;
    }
}
