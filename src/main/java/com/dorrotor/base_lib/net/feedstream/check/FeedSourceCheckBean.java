/*
 * Holds two boolean flags, buy and tryFlag, each false until its setter runs; the class does
 * nothing beyond reading and writing them.
 */
package com.dorrotor.base_lib.net.feedstream.check;

public class FeedSourceCheckBean {
    private boolean buy;
    private boolean tryFlag;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(boolean tryFlag) {
        this.tryFlag = tryFlag;
    }
}
