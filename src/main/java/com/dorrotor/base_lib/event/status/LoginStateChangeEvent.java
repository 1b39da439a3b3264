/*
 * Records one login flag, set at construction and replaceable through setLogIn.
 */
package com.dorrotor.base_lib.event.status;

public class LoginStateChangeEvent {
    private boolean isLogIn;
    public LoginStateChangeEvent(boolean isLogin){
        this.isLogIn = isLogin;
    }

    public void setLogIn(boolean logIn) {
        isLogIn = logIn;
    }
}
