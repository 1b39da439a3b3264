/*
 * Holds one int id, readable only through getId.
 */
package com.dorrotor.base_lib.net.goods;

public class GoodsMallVoBean {
    private int id;

    public int getId() {
        return id;
    }
}
