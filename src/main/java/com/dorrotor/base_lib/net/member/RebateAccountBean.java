/*
 * Holds a single long amount, read and written through its getter and setter.
 */
package com.dorrotor.base_lib.net.member;

public class RebateAccountBean {

    private long realAmount;

    public long getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }
}
