/*
 * Holds the image entries, each with an image URL and a title, that MicroScrollBarRecyclerAdapter
 * shows one per item.
 */
package com.ralvavan.niangaomama.micropage.component.scrollbar;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

/**
 * 微页面组件无缝滚动的图片列表
 */
public class MicroScrollBarBean extends BaseMicroComponentBean {

    /**
     * Must be non-null before binding, because the inner adapter's getItemCount calls size on it
     * without a check.
     */
    private List<MicroImageBean> list;

    public List<MicroImageBean> getList() {
        return list;
    }

    public void setList(List<MicroImageBean> list) {
        this.list = list;
    }
}
