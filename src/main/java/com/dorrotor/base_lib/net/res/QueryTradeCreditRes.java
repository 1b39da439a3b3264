/*
 * Plain holder for a trade credit lookup: an integer credit value and a flag marking whether the
 * order counts as a first order.
 */
package com.dorrotor.base_lib.net.res;

public class QueryTradeCreditRes {

    private int creditValue;       //credit value
    private boolean firstOrder;     //false:老用户; true:新用户

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        this.firstOrder = firstOrder;
    }
}
