/*
 * Holds a single goods title string, exposed through a getter only.
 */
package com.dorrotor.base_lib.bean;

public class PostGoodsItem {
    private String goodsTilte;

    public String getGoodsTilte() {
        return goodsTilte;
    }
}
