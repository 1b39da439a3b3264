/*
 * Collects a scenario id, a result size, white and black pool strings, a category-list switch,
 * three levels of category id lists and a goodsTest flag. No field is validated, so size may be 0
 * or negative and every list may stay null.
 */
package com.dorrotor.base_lib.net.goods;

import java.util.List;

public class AlgoGoodsMonthAgeRecReq {
    private long scenarioId;  // 场景 ID
    private int size;  // 条数
    /**
     * The whitelist and blacklist are single strings, not lists, so any multi-entry format is up
     * to the caller that fills them.
     */
    private String whitePool;  // 白名单
    private String blackPool;   // 黑名单
    /**
     * Stored as an int rather than a boolean, so any integer fits; the class does not limit it to
     * 0 and 1.
     */
    private int isCategoryList; //是否需要一级类目列表
    /**
     * Each of the three category lists is stored by reference and starts null; the setters neither
     * copy nor check them.
     */
    private List<Long> omsFirstCategoryIds; //一级类目ids
    private List<Long> omsSecondCategoryIds; //二级类目ids
    private List<Long> omsThirdCategoryIds; //三级类目ids
    private boolean goodsTest;

    public long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getWhitePool() {
        return whitePool;
    }

    public void setWhitePool(String whitePool) {
        this.whitePool = whitePool;
    }

    public String getBlackPool() {
        return blackPool;
    }

    public void setBlackPool(String blackPool) {
        this.blackPool = blackPool;
    }

    public int getIsCategoryList() {
        return isCategoryList;
    }

    public void setIsCategoryList(int isCategoryList) {
        this.isCategoryList = isCategoryList;
    }

    public List<Long> getOmsFirstCategoryIds() {
        return omsFirstCategoryIds;
    }

    public void setOmsFirstCategoryIds(List<Long> omsFirstCategoryIds) {
        this.omsFirstCategoryIds = omsFirstCategoryIds;
    }

    public List<Long> getOmsSecondCategoryIds() {
        return omsSecondCategoryIds;
    }

    public void setOmsSecondCategoryIds(List<Long> omsSecondCategoryIds) {
        this.omsSecondCategoryIds = omsSecondCategoryIds;
    }

    public List<Long> getOmsThirdCategoryIds() {
        return omsThirdCategoryIds;
    }

    public void setOmsThirdCategoryIds(List<Long> omsThirdCategoryIds) {
        this.omsThirdCategoryIds = omsThirdCategoryIds;
    }

    public boolean isGoodsTest() {
        return goodsTest;
    }

    public void setGoodsTest(boolean goodsTest) {
        this.goodsTest = goodsTest;
    }
}
