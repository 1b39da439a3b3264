/*
 * Holds a userId, an access token string and a terminal string, each filled by its own setter and
 * 0 or null until then.
 */
package com.dorrotor.base_lib.net.req;

public class RefreshTokenParams {
    private long userId;
    private String accessToken;
    private String terminal;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
