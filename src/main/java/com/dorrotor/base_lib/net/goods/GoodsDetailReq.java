/*
 * Request naming a goodsId and an activityId; both are longs that stay 0 unless their setters are
 * called.
 */
package com.dorrotor.base_lib.net.goods;

public class GoodsDetailReq {
    private long goodsId;
    private long activityId;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}
