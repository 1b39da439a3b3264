/*
 * Holds a userId and an imei string, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req.advert;

public class AdReq {
    private long userId;
    private String imei;

    public AdReq(long userId, String imei) {
        this.userId = userId;
        this.imei = imei;
    }
}
