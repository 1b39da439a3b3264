package com.ralvavan.niangaomama.micropage.component.imagelist.v2;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

import java.util.List;

/**
 * The "magicList" component (image list V2). The adapter shows the images of the first data group;
 * column 102 is the horizontal scroll style, any other value the number of grid columns.
 */
public class MicroImageListBeanV2 extends BaseMicroComponentBean {

    private int column;
    private String group;
    private List<MicroImageDataBeanV2> dataList;

    public int getColumn() {
        return column;
    }

    public String getGroup() {
        return group;
    }

    public List<MicroImageDataBeanV2> getDataList() {
        return dataList;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setDataList(List<MicroImageDataBeanV2> dataList) {
        this.dataList = dataList;
    }
}
