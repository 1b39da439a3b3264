/*
 * Request pairing an int position with a channelCode, both fixed in the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class AdReq {
    private int position;
    private String channelCode;

    public AdReq(int position, String channelCode) {
        this.position = position;
        this.channelCode = channelCode;
    }
}
