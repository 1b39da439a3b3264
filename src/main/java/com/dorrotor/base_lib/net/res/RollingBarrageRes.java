/*
 * Read-only entry holding an avatar, a username and a long time value.
 */
package com.dorrotor.base_lib.net.res;

public class RollingBarrageRes {
    private String avatar;
    private String username;
    private long time;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public long getTime() {
        return time;
    }
}
