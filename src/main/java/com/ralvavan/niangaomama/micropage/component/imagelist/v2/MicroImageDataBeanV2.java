/*
 * One data group of the V2 image list. The V2 adapter reads only the first entry: its image list
 * gives the cells, and its group index name becomes the exposure user group label when the
 * component group is not ALL_USER.
 */
package com.ralvavan.niangaomama.micropage.component.imagelist.v2;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroPageGroupBean;

import java.util.List;

public class MicroImageDataBeanV2 {

    private String groupIndexName ;
    private List<MicroPageGroupBean> groupList ;
    private List<MicroImageBean> imgList;

    public String getGroupIndexName() {
        return groupIndexName;
    }

    public void setGroupIndexName(String groupIndexName) {
        this.groupIndexName = groupIndexName;
    }

    public List<MicroImageBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<MicroImageBean> imgList) {
        this.imgList = imgList;
    }

    public List<MicroPageGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MicroPageGroupBean> groupList) {
        this.groupList = groupList;
    }
}
