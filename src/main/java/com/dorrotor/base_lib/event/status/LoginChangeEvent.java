/*
 * Two flags fixed at construction with no setters: whether the login state changed and whether an
 * association exists.
 */
package com.dorrotor.base_lib.event.status;

/**
 * 登录状态的改变事件，登陆退出状态改变等
 */
public class LoginChangeEvent {
    //是否改变
    private boolean isChange;
    //是否已关联
    private boolean associate;

    public LoginChangeEvent(boolean isChange, boolean associate) {
        this.isChange = isChange;
        this.associate = associate;
    }

    public boolean isChange() {
        return isChange;
    }

    /**
     * Returns the associate flag passed to the constructor.
     */
    public boolean isRelate() {
        return this.associate;
    }
}
