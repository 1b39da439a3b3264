/*
 * Holds goodsId, userId, an int type and a long sellPrice, each set by its own setter.
 */
package com.dorrotor.base_lib.net.req.distribution;

public class DistributionReckonReq {
    private long goodsId;
    private long userId;
    private int type;
    /**
     * A long, so no fractional part can be stored.
     */
    private long sellPrice;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }
}
