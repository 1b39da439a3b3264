package com.dorrotor.base_lib.event.checkin;

/**
 * Tells the daily-sign (punch-the-clock) web page that a share finished (no ids) or that content
 * was played (its ids).
 */
public class NotifyDailySignNormalWebEvent {

    private long goodsId;
    private long relationId;
    private int knowledgeType;
    private int sourceCode;

    public NotifyDailySignNormalWebEvent() {
    }

    public NotifyDailySignNormalWebEvent(long goodsId, long relationId, int knowledgeType, int sourceCode) {
        this.goodsId = goodsId;
        this.relationId = relationId;
        this.knowledgeType = knowledgeType;
        this.sourceCode = sourceCode;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getRelationId() {
        return relationId;
    }

    public int getKnowledgeType() {
        return knowledgeType;
    }

    public int getSourceCode() {
        return sourceCode;
    }
}
