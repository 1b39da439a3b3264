/*
 * Read-only story entry holding a front cover, a server id and a title, with getters but no
 * setters.
 */
package com.dorrotor.base_lib.net.res;

public class AlbumStoryListBean {
    private String frontCover;
    private long serverId;
    private String title;

    public String getFrontCover() {
        return frontCover;
    }

    public long getServerId() {
        return serverId;
    }

    public String getTitle() {
        return title;
    }
}
