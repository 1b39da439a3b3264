/*
 * Holds one url string, exposed only through its getter, with no setter.
 */
package com.dorrotor.base_lib.net.req.shortlink;

public class GetTargetUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
