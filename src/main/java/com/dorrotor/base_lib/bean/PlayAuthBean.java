/*
 * Holds one playAuth string, read and written through its getter and setter.
 */
package com.dorrotor.base_lib.bean;

public class PlayAuthBean {
    private String playAuth;

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
