/*
 * Holds goods, user and sub-item ids plus pageNumber and pageSize, each written by its own setter.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeCommentListReq {
    private long goodsId;
    private long userId;
    /**
     * Named pageNumber here, whereas EducationCommentListReq uses currentPage, so the two classes
     * are not interchangeable.
     */
    private int pageNumber;
    private int pageSize;
    private long subItemId;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }
}
