/*
 * Holds one daily entry: three long ids, a background string with an int sort key, a mark image
 * string and an optional nested DailyNewGoods, all set and read through direct accessors with no
 * derived values.
 */
package com.dorrotor.base_lib.net.bean;

public class DailyNewBean {

    private long goodsId;
    private long dailyNewId;
    private String background;
    private int backgroundSort;
    /**
     * Unset long fields read as 0, so 0 cannot be told apart from a missing id.
     */
    private long id;

    /**
     * Stays null until setGoods is called, so read its prices or tags only after a null check.
     */
    private DailyNewGoods goods;
    private String newMarkImage;//新品图标



    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }


    public long getDailyNewId() {
        return dailyNewId;
    }

    public void setDailyNewId(long dailyNewId) {
        this.dailyNewId = dailyNewId;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getBackgroundSort() {
        return backgroundSort;
    }

    public void setBackgroundSort(int backgroundSort) {
        this.backgroundSort = backgroundSort;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DailyNewGoods getGoods() {
        return goods;
    }

    public void setGoods(DailyNewGoods goods) {
        this.goods = goods;
    }
    public String getNewMarkImage() {
        return newMarkImage;
    }

    public void setNewMarkImage(String newMarkImage) {
        this.newMarkImage = newMarkImage;
    }
}
