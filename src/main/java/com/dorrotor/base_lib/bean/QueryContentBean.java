/*
 * Read-only query result entry: a goods id, a type number and a name, all getters only.
 */
package com.dorrotor.base_lib.bean;

public class QueryContentBean {
    private long goodsId;
    private int type;
    private String name;

    public long getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
