/*
 * Pairs an int business type with a string business symbol; the no-argument constructor leaves
 * bizType at 0 and bizSymbol null until the setters fill them in.
 */
package com.dorrotor.base_lib.net.req;

public class QueryLastestSubscription {
    private int bizType;
    private String bizSymbol;

    public QueryLastestSubscription() {
    }

    public QueryLastestSubscription(int bizType, String bizSymbol) {
        this.bizType = bizType;
        this.bizSymbol = bizSymbol;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }
}
