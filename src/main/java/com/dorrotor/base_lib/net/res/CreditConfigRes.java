/*
 * A holder for two int settings and a float proportion. All are primitives, so unset values read
 * as 0 and 0.0f.
 */
package com.dorrotor.base_lib.net.res;

public class CreditConfigRes {

    private int isOpen;
    private int buyGoods;
    /**
     * No range or unit is enforced for proportion; the stored float is returned unchanged.
     */
    private float proportion;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getBuyGoods() {
        return buyGoods;
    }

    public void setBuyGoods(int buyGoods) {
        this.buyGoods = buyGoods;
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }
}
