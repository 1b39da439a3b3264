/*
 * Holds a birthDay string and an int cardType, each written by its own setter.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LaernCheckBabyInfo {
    private String birthDay;
    private int cardType;

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
