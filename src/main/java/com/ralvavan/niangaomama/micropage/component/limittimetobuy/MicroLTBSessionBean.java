package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import java.util.List;

/**
 * One session of the limited-time sale: its goods, its start and end times (epoch milliseconds)
 * and how many of the first goods are shown one per row.
 */
public class MicroLTBSessionBean {

    private long startDate;
    private long endDate;
    private int oneColumnCount;
    private List<MicroLTBGoodsBean> list;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<MicroLTBGoodsBean> getList() {
        return list;
    }

    public int getOneColumnCount() {
        return oneColumnCount;
    }

    /**
     * The first getOneColumnCount() goods take a whole row, the later ones half a row.
     */
    public boolean isOneColumn(int position) {
        return position < oneColumnCount;
    }

    public boolean isStart() {
        return System.currentTimeMillis() >= startDate;
    }

    public boolean isEnd() {
        return System.currentTimeMillis() >= endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setOneColumnCount(int oneColumnCount) {
        this.oneColumnCount = oneColumnCount;
    }

    public void setList(List<MicroLTBGoodsBean> list) {
        this.list = list;
    }
}
