/*
 * Holds one needIsFollow flag, false until its setter runs.
 */
package com.dorrotor.base_lib.net.req;

public class UserInfoReq {
    private boolean needIsFollow;

    public void setNeedIsFollow(boolean needIsFollow) {
        this.needIsFollow = needIsFollow;
    }
}
