/*
 * Holds a goods list component's data as read by MicroGoodsAdapter: a column count, a list of ids,
 * and the goods beans to show. The adapter reads column and list when it builds its layout helper
 * and when it counts and binds items.
 */
package com.ralvavan.niangaomama.micropage.component.goods;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;

import java.util.List;

/**
 * Description : 商品列表数据
 */
public class MicroGoodsListBean extends BaseMicroComponentBean {

    /**
     * The adapter treats 1 as a single-column layout and 2 as a grid padded to even rows. It
     * passes the value straight to GridLayoutHelper.
     */
    private int column;
    private List<Integer> ids;
    /**
     * MicroGoodsAdapter calls size() and get() on this without a null check, so it must be set
     * before the adapter counts or binds items.
     */
    private List<MicroGoodsBean> list;


    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }


    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<MicroGoodsBean> getList() {
        return list;
    }

    public void setList(List<MicroGoodsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MicroGoodsBean{" +
                "microPageDataId=" + microPageDataId +
                ", _t='" + _t + '\'' +
                ", microPageId=" + microPageId +
                ", column=" + column +
                ", type='" + type + '\'' +
                ", ids=" + ids +
                ", list=" + list +
                '}';
    }
}
