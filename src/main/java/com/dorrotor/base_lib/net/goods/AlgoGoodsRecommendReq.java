/*
 * Holds a scenario id, a list of goods ids, a result size and a goodsTest flag, with value
 * equality over the first three. goodsTest is left out of both equals and hashCode, so two
 * requests that differ only in that flag compare equal and hash alike.
 */
package com.dorrotor.base_lib.net.goods;

import java.util.List;

public class AlgoGoodsRecommendReq {
    private long scenarioId;  // 场景 ID
    private List<Long> ids; // 商品 ID
    private int size;  // 条数
    private boolean goodsTest;
    public long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isGoodsTest() {
        return goodsTest;
    }

    public void setGoodsTest(boolean goodsTest) {
        this.goodsTest = goodsTest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlgoGoodsRecommendReq)) return false;
        AlgoGoodsRecommendReq that = (AlgoGoodsRecommendReq) o;
        if (scenarioId != that.scenarioId) return false;
        if (size != that.size) return false;
        return ids != null ? ids.equals(that.ids) : that.ids == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit scenarioId into 32 bits by XOR-ing its high and low halves, then mixes
        // in ids and size with factor 31. For example, scenarioId 5, null ids and size 10 give 5,
        // then 155, then 4815.
        int result = (int) (scenarioId ^ (scenarioId >>> 32));
        result = 31 * result + (ids != null ? ids.hashCode() : 0);
        result = 31 * result + size;
        return result;
    }
}
