/*
 * Holds scene, page and appId strings and an int width, each set by its own setter with no checks.
 */
package com.dorrotor.base_lib.net.req;

public class GetWxLiteQrcodeUrlReq {
    private String scene;
    private String page;
    private String appId;
    /**
     * Zero unless setWidth is called.
     */
    private int width;

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
