/*
 * Holds one targetUrl string, null until setTargetUrl is called.
 */
package com.dorrotor.base_lib.net.req.distribution;

public class ShortGenerateReq {
    private String targetUrl;

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
