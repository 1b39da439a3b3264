/*
 * Holds a single int popupType, which is 0 after the no-argument constructor, with a plain getter
 * and setter.
 */
package com.dorrotor.base_lib.net.req;

public class DistPopUpReq {
    private int popupType;

    public DistPopUpReq() {
    }

    public DistPopUpReq(int popupType) {
        this.popupType = popupType;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }
}
