/*
 * Holds a comment string with goods, user and sub-item ids, filled by setters; unlike
 * EducationAddCommentReq it keys on goodsId and has no courseSymbol.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeAddCommentReq {
    private String comment;
    private long goodsId;
    private long userId;
    private long subItemId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }
}
