/*
 * Holds one recorded micro-page interaction: component identity and position, a timestamp, page
 * and test ids, an optional goods id and name, and whether it happened on the index page.
 * MicroYieldTrace stores it through recordNode and reads it back through the getters when it
 * builds the yield report.
 */
package com.ralvavan.niangaomama.micropage.trace;

public class MicroNodeInfo {
    /**
     * Fields are package-private, so classes in this package could reach them directly, although
     * MicroYieldTrace goes through the getters.
     */
    long cId;
    String cType;
    int cIndex;
    int cIndex_background;
    int cTop;
    /**
     * MicroYieldTrace reports sIndex as sIndex + 1, so a stored 0 appears as 1.
     */
    int sIndex;
    long t;
    // 是否在首页
    boolean isInIndexPage;
    String cName;

    /**
     * goodsId counts only when above 0: the report then carries it and sums the matching order
     * quantities; goodsName is reported whenever it is non-null.
     */
    long goodsId;
    String goodsName;

    /**
     * 页面pageId
     */
    String pageId;
    String testId;
    String testStatus;

    /**
     * 获取页面pageid
     */
    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public long getcId() {
        return cId;
    }

    public void setcId(long cId) {
        this.cId = cId;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public int getcIndex() {
        return cIndex;
    }

    public void setcIndex(int cIndex) {
        this.cIndex = cIndex;
    }

    public int getcIndex_background() {
        return cIndex_background;
    }

    public void setcIndex_background(int cIndex_background) {
        this.cIndex_background = cIndex_background;
    }

    public int getcTop() {
        return cTop;
    }

    public void setcTop(int cTop) {
        this.cTop = cTop;
    }

    public int getsIndex() {
        return sIndex;
    }

    public void setsIndex(int sIndex) {
        this.sIndex = sIndex;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public boolean isInIndexPage() {
        return isInIndexPage;
    }

    /**
     * Setting this true makes recordNode keep the node as the index node, which later replaces the
     * refer node and reports its page id as "index".
     */
    public void setInIndexPage(boolean inIndexPage) {
        isInIndexPage = inIndexPage;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
}
