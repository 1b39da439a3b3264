/*
 * Response holding a single flag telling whether the user is a canary user.
 */
package com.dorrotor.base_lib.net.live;

public class LiveIsCanaryUserResponse {

    /**
     * 是否为灰度用户
     */
    private boolean isCanaryUser;

    public boolean isCanaryUser() {
        return isCanaryUser;
    }

    public void setCanaryUser(boolean canaryUser) {
        isCanaryUser = canaryUser;
    }
}
