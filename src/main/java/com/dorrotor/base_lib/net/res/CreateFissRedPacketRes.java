/*
 * Adds one int, detailFlag, on top of QueryFissRedPacketRes; it defaults to 0 when unset. All
 * other fields come from the parent.
 */
package com.dorrotor.base_lib.net.res;

public class CreateFissRedPacketRes extends QueryFissRedPacketRes{
    private int detailFlag;

    public int getDetailFlag() {
        return detailFlag;
    }

    public void setDetailFlag(int detailFlag) {
        this.detailFlag = detailFlag;
    }
}
