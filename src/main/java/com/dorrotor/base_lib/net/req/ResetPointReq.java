/*
 * Holds one redPointKey string, fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class ResetPointReq {
    private String redPointKey;

    public ResetPointReq(String redPointKey) {
        this.redPointKey = redPointKey;
    }
}
