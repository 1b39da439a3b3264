/*
 * A plain data holder that adds two pool strings, an int flag and three lists of Long category ids
 * to the inherited action-list fields. Each field is read and written only through its own getter
 * and setter, with no checks or conversion in between.
 */
package com.ralvavan.niangaomama.micropage.component.month_age_ai;

import com.ralvavan.niangaomama.micropage.component.action_ai.MicroActionListBeanAI;

import java.util.List;

/**
 * The "MonthAge" component: an AI action list whose goods come from the month-age recommendation,
 * filtered by the black and white pools and the three levels of category ids.
 */
public class MicroMonthAgeBeanAI extends MicroActionListBeanAI {

    private String blackPool;
    private String whitePool;
    /**
     * Kept as an int rather than a boolean, so any value set is returned unchanged; it is 0 until
     * setIsCategoryList is called.
     */
    private int isCategoryList;
    /**
     * The three id lists start null and stay null until set, so readers must handle a missing list
     * as well as an empty one.
     */
    private List<Long> omsFirstCategoryIds;
    private List<Long> omsSecondCategoryIds;
    private List<Long> omsThirdCategoryIds;

    public String getBlackPool() {
        return blackPool;
    }

    public String getWhitePool() {
        return whitePool;
    }

    public int getIsCategoryList() {
        return isCategoryList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<Long> getOmsFirstCategoryIds() {
        return omsFirstCategoryIds;
    }

    public List<Long> getOmsSecondCategoryIds() {
        return omsSecondCategoryIds;
    }

    public List<Long> getOmsThirdCategoryIds() {
        return omsThirdCategoryIds;
    }

    public void setBlackPool(String blackPool) {
        this.blackPool = blackPool;
    }

    public void setWhitePool(String whitePool) {
        this.whitePool = whitePool;
    }

    public void setIsCategoryList(int isCategoryList) {
        this.isCategoryList = isCategoryList;
    }

    public void setOmsFirstCategoryIds(List<Long> omsFirstCategoryIds) {
        this.omsFirstCategoryIds = omsFirstCategoryIds;
    }

    public void setOmsSecondCategoryIds(List<Long> omsSecondCategoryIds) {
        this.omsSecondCategoryIds = omsSecondCategoryIds;
    }

    public void setOmsThirdCategoryIds(List<Long> omsThirdCategoryIds) {
        this.omsThirdCategoryIds = omsThirdCategoryIds;
    }
}
