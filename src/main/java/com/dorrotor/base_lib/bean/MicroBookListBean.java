/*
 * Holds a micro page component's list of MicroBookBean entries and a style number, on top of what
 * BaseMicroComponentBean holds.
 */
package com.dorrotor.base_lib.bean;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

import java.util.List;

public class MicroBookListBean extends BaseMicroComponentBean {
    /**
     * Null until setList is called; setList keeps the given list itself, not a copy.
     */
    private List<MicroBookBean> list;
    private int style;

    public List<MicroBookBean> getList() {
        return list;
    }

    public void setList(List<MicroBookBean> list) {
        this.list = list;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
