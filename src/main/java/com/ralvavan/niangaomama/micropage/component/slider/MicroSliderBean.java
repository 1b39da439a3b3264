/*
 * Carries the carousel's image list and the styleIndex string that MicroSliderAdapter reads.
 */
package com.ralvavan.niangaomama.micropage.component.slider;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

/**
 * 轮播图bean
 */
public class MicroSliderBean extends BaseMicroComponentBean {

    /**
     * Images in slide order; MicroSliderAdapter hides the carousel when this is null or empty.
     */
    private List<MicroImageBean> list;
    /**
     * styleIndex为2时是虚线指示器，否则是小圆点
     */
    private String styleIndex;

    public List<MicroImageBean> getList() {
        return list;
    }

    public void setList(List<MicroImageBean> list) {
        this.list = list;
    }

    public String getStyleIndex() {
        return styleIndex;
    }

    public void setStyleIndex(String styleIndex) {
        this.styleIndex = styleIndex;
    }

}
