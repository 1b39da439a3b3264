/*
 * Data for the multi-image component: the column count sets the grid's span and each cell's share
 * of the screen width in the adapter, and the image list's size is the item count.
 */
package com.ralvavan.niangaomama.micropage.component.imagelist;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

/**
 * 多图组件
 */

public class MicroImageListBean extends BaseMicroComponentBean {
    private int column; // col 显示多少列
    private List<MicroImageBean> list; // list 图片列表

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<MicroImageBean> getList() {
        return list;
    }

    public void setList(List<MicroImageBean> list) {
        this.list = list;
    }


}
