/*
 * Serializable goods summary for an image tag. goodsId and goodsPrice are boxed Long values, so
 * they are null when absent, and unboxing them then throws NullPointerException.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class YouhaohuoTagRelatedGoods implements Serializable {
    private String goodsTilte;
    private Long goodsId;
    private String goodsImage;
    private Long goodsPrice;

    public String getGoodsTilte() {
        return goodsTilte;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public Long getGoodsPrice() {
        return goodsPrice;
    }
}
