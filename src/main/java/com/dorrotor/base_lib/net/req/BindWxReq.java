/*
 * Request of four Strings, code, state, token and openId, set together in the constructor and
 * never changed afterwards.
 */
package com.dorrotor.base_lib.net.req;

public class BindWxReq {
    private String code;
    private String state;
    private String token;
    private String openId;

    public BindWxReq(String code, String state, String token, String openId) {
        this.code = code;
        this.state = state;
        this.token = token;
        this.openId = openId;
    }
}
