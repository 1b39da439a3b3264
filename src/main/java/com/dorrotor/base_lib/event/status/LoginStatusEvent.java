package com.dorrotor.base_lib.event.status;

/**
 * 登录状态变更事件: true after a login, false after a logout.
 */
public class LoginStatusEvent {

    private final boolean login;

    public LoginStatusEvent(boolean login) {
        this.login = login;
    }
}
