/*
 * Holds one int switch that starts at 0 until its setter changes it.
 */
package com.dorrotor.base_lib.net.config;

public class FlutterConfigBean {
    //0:不打开  1:打开
    private int baikeDetail = 0;

    public int getBaikeDetail() {
        return baikeDetail;
    }

    public void setBaikeDetail(int baikeDetail) {
        this.baikeDetail = baikeDetail;
    }
}
