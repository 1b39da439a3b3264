/*
 * A mutable holder for a completed payment: a type code, the trade detail bean, course and column
 * ids, and a free flag, each set through its setter.
 */
package com.dorrotor.base_lib.event.buy;

import com.dorrotor.base_lib.net.pay.res.TradeDetailBean;

public class PaySuccessEvent {
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public TradeDetailBean getTradeDetailBean() {
        return tradeDetailBean;
    }

    public void setTradeDetailBean(TradeDetailBean tradeDetailBean) {
        this.tradeDetailBean = tradeDetailBean;
    }

    /**
     * Both trade checks return false while tradeDetailBean is null and otherwise ask the bean.
     */
    public boolean isEarlyLearnTrade() {
        return tradeDetailBean != null ? tradeDetailBean.isEarlyLearnTrade() : false;
    }

    public boolean isSeriesCourse() {
        return tradeDetailBean != null ? tradeDetailBean.isSeriesCourse() : false;
    }

    private int mType;

    /**
     * Package-private with no initializer, so it is null until setTradeDetailBean runs.
     */
    TradeDetailBean tradeDetailBean;

    public long getCourseId() {
        return mCourseId;
    }

    public void setCourseId(long courseId) {
        mCourseId = courseId;
    }

    private long mCourseId;

    private long mColumnRelativeId;

    private boolean isFree;

    public long getColumnRelativeId() {
        return mColumnRelativeId;
    }

    public void setColumnRelativeId(long columnRelativeId) {
        mColumnRelativeId = columnRelativeId;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }
}
