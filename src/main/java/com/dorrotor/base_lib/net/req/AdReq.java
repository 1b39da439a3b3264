package com.dorrotor.base_lib.net.req;

public class AdReq {
    private int arg0;
    private String channelCode;

    public AdReq(int arg0, String channelCode) {
        this.arg0 = arg0;
        this.channelCode = channelCode;
    }
}
