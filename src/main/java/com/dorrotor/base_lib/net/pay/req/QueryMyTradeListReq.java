/*
 * Carries the filter and paging values for a query of the user's trades. Every field is a boxed
 * Integer, so a value the caller never sets stays null rather than 0. No setter checks its
 * argument, so a zero or negative page number or size is stored as given.
 */
package com.dorrotor.base_lib.net.pay.req;

public class QueryMyTradeListReq {

    /**
     * 订单状态
     */
    private Integer tradeStatus;

    /**
     * 可追投
     */
    private Integer queryRatable;

    /**
     * 订单类别，1=实物课程，3=早教课程，4=数学盒，2=知识课程  7=数学游戏
     */
    private Integer tradeType;

    /**
     * 当前页
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;

    public Integer getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(Integer tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public Integer getQueryRatable() {
        return queryRatable;
    }

    public void setQueryRatable(Integer queryRatable) {
        this.queryRatable = queryRatable;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    /**
     * The codes listed on the field match checks in TradeDetailBean, where 2, 3, 4 and 7 each have
     * their own predicate.
     */
    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
