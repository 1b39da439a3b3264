package com.dorrotor.base_lib.bean;

import java.util.List;

public class MicroBookListBean {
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
