/*
 * Data for the one-plus-three image component: a column setting and the image list, of which the
 * adapter needs at least four entries.
 */
package com.ralvavan.niangaomama.micropage.component.oneaddthree;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

public class MicroOneAddThreeBean extends BaseMicroComponentBean {

    private int column;


    private List<MicroImageBean> list;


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
