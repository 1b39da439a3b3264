/*
 * Holds a goods id and a boxed user id that stays null until set.
 */
package com.dorrotor.base_lib.net.req;

public class GetGoodsInfoReq {
    private long goodsId;
    private Long userId;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
