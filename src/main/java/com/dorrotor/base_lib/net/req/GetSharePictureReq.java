/*
 * Holds one key string that stays null until setKey runs.
 */
package com.dorrotor.base_lib.net.req;

public class GetSharePictureReq {
    private String key;

    public void setKey(String key) {
        this.key = key;
    }
}
