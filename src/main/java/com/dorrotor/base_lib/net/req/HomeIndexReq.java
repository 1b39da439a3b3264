package com.dorrotor.base_lib.net.req;

public class HomeIndexReq {
    private boolean arg0;

    public HomeIndexReq(boolean arg0) {
        this.arg0 = arg0;
    }
}
