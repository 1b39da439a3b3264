/*
 * Holds one key string, readable through getKey and writable through setKey.
 */
package com.dorrotor.base_lib.net.req.config;

public class AppConfigReq {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
