package com.ralvavan.niangaomama.micropage.component.goodsDist;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsDistBean;

import java.util.List;

/**
 * The "GoodsListDist" component: goods shown with the commission a distributor earns on them.
 */
public class MicroGoodsListDistBean extends BaseMicroComponentBean {

    private List<MicroGoodsDistBean> list;

    public List<MicroGoodsDistBean> getList() {
        return list;
    }

    public void setList(List<MicroGoodsDistBean> list) {
        this.list = list;
    }
}
