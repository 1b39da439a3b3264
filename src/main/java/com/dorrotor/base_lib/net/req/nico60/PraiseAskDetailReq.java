/*
 * Holds a lore id and an int hasPraise value, each filled through its own setter.
 */
package com.dorrotor.base_lib.net.req.nico60;

public class PraiseAskDetailReq {
    private long loreId;
    private int hasPraise;

    public void setLoreId(long loreId) {
        this.loreId = loreId;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }
}
