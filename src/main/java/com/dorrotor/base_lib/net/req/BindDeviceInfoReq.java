/*
 * userId is a boxed Long, so it may be null; terminal is a String.
 */
package com.dorrotor.base_lib.net.req;

public class BindDeviceInfoReq {
    private Long userId;
    private String terminal;

    public BindDeviceInfoReq(Long userId, String terminal) {
        this.userId = userId;
        this.terminal = terminal;
    }
}
