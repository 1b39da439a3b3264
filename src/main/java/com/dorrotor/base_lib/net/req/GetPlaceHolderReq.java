/*
 * Holds one int type, written by its setter and zero otherwise.
 */
package com.dorrotor.base_lib.net.req;

public class GetPlaceHolderReq {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
