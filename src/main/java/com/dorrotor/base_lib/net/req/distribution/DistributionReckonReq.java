package com.dorrotor.base_lib.net.req.distribution;

public class DistributionReckonReq {
    private long goodsId;
    private long userId;
    private String type;
    private String sellPrice;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }
}
