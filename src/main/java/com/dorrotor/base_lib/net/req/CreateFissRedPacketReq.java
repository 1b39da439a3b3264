/*
 * Holds one int type, set through its setter and zero until then.
 */
package com.dorrotor.base_lib.net.req;

public class CreateFissRedPacketReq {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
