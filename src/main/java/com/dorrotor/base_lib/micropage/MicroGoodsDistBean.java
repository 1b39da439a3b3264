/*
 * Extends the goods item with a reckon amount and a see flag; showReckon is true only when the
 * amount is positive and seeFlag equals 1, so an amount of 500 with flag 0 stays hidden.
 */
package com.dorrotor.base_lib.micropage;

public class MicroGoodsDistBean extends MicroGoodsBean {

    private long reckonAmount = 0;
    private int seeFlag = 0;

    public long getReckonAmount() {
        return reckonAmount;
    }

    public void setReckonAmount(long reckonAmount) {
        this.reckonAmount = reckonAmount;
    }

    public int getSeeFlag() {
        return seeFlag;
    }

    public void setSeeFlag(int seeFlag) {
        this.seeFlag = seeFlag;
    }


    public boolean showReckon() {
        return reckonAmount > 0 && seeFlag == 1;
    }
}
