/*
 * A single-field holder for a short key. The only constructor requires the key and stores it
 * exactly as given, null or empty included.
 */
package com.dorrotor.base_lib.net.req.shortlink;

/**
 * 获取短链接的 key 请求体
 */
public class GetTargetUrlReq {

    private String shortKey;

    public GetTargetUrlReq(String shortKey) {
        this.shortKey = shortKey;
    }

    public String getShortKey() {
        return shortKey;
    }

    public void setShortKey(String shortKey) {
        this.shortKey = shortKey;
    }
}
