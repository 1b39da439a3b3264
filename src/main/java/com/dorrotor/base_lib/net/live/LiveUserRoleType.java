/*
 * Role codes for a live-room user: 1 is a viewer, 2 the broadcaster and 3 an assistant.
 */
package com.dorrotor.base_lib.net.live;

public class LiveUserRoleType {

    /**
     * 观众
     */
    public static final int normal = 1;

    /**
     * 主播
     */
    public static final int Pusher = 2;

    /**
     * 助手
     */
    public static final int Assistant = 3;
}
