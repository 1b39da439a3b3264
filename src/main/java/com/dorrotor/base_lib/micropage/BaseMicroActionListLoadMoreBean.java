/*
 * Holds the settings of a goods list component that first shows part of its goods and can offer a
 * load-more button: the initial count, the goods list, the button flag and color, the border color
 * and the column count. canShowMore reads the list together with beforeDataNum to decide whether
 * goods remain past the initial count. showLoadMore and the column checks turn raw fields into
 * booleans.
 */
package com.dorrotor.base_lib.micropage;

import java.util.ArrayList;
import java.util.List;

public class BaseMicroActionListLoadMoreBean extends BaseMicroComponentBean {

    /**
     * Kept as a string and parsed only in canShowMore, so a null or non-numeric value makes
     * canShowMore return false.
     */
    protected String beforeDataNum;

    protected List<MicroGoodsBean> list;

    //是否加载更多按钮 1 是 0 否
    protected String loadMore;

    protected String loadMoreColor;

    //边框
    protected String borderColor;

    //每行商品数
    protected int column;


    public String getBeforeDataNum() {
        return beforeDataNum;
    }

    public void setBeforeDataNum(String beforeDataNum) {
        this.beforeDataNum = beforeDataNum;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public String getLoadMoreColor() {
        return loadMoreColor;
    }

    public void setLoadMoreColor(String loadMoreColor) {
        this.loadMoreColor = loadMoreColor;
    }

    /**
     * Only the exact string "1" counts as true; null, "0" or any other value gives false.
     */
    public boolean showLoadMore() {
        return "1".equals(loadMore);
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Each column check matches one exact count, so a column of 0 or above 3 makes all three
     * return false.
     */
    public boolean isOneColumn() {
        return column == 1;
    }

    public boolean isTwoColumn() {
        return column == 2;
    }

    public boolean isThreeColumn() {
        return column == 3;
    }

    public List<MicroGoodsBean> getList() {
        return list;
    }

    public void setList(List<MicroGoodsBean> list) {
        this.list = list;
    }

    /**
     * Counts goods that are neither off shelves nor removed and compares that count with
     * beforeDataNum; for example 5 goods with one removed and beforeDataNum "3" gives 4 > 3, so
     * true, while "4" gives false because the test is strict. A null list or element, or a null or
     * non-numeric beforeDataNum, throws inside the try and yields false.
     */
    public boolean canShowMore() {
        try {
            List<MicroGoodsBean> lists = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MicroGoodsBean goodsBean = list.get(i);
                if (!goodsBean.isStatusOffShelves() && !goodsBean.isStatusRemoved()) {
                    lists.add(goodsBean);
                }
            }
            if (lists.size() > Integer.parseInt(getBeforeDataNum())) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }
}
