/*
 * Holds a goods id, a relation id and a float playPercent, each set by its own setter.
 */
package com.dorrotor.base_lib.net.req;

public class UpdatePlayPrecentReq {
    private long goodsId;
    private long relationId;
    /**
     * No range is enforced, so any float value is stored as given.
     */
    private float playPercent;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setPlayPercent(float playPercent) {
        this.playPercent = playPercent;
    }
}
