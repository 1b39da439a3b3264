/*
 * Request with five long ids; which ones get filled depends on the constructor and setters used.
 */
package com.dorrotor.base_lib.net.req;

public class ColumnGoodsRelationReq {
    private long goodsId;
    private long relationId;
    private long userId;
    private long relaId;
    private long courseId;

    public ColumnGoodsRelationReq() {
    }

    /**
     * Sets userId, relaId and courseId; relaId and courseId have no setters, so only this
     * constructor fills them, and goodsId and relationId stay 0 unless set.
     */
    public ColumnGoodsRelationReq(long userId, long relaId, long courseId) {
        this.userId = userId;
        this.relaId = relaId;
        this.courseId = courseId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
