/*
 * Holds the live items for the notice component; the adapter copies this list for display and
 * reports no rows when it is null or empty.
 */
package com.ralvavan.niangaomama.micropage.component.livenotice;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroLiveBean;

import java.util.List;

/**
 * 手机直播间跑马灯广告
 */
public class MicroLiveNoticeBean extends BaseMicroComponentBean {
    private List<MicroLiveBean> list;

    public List<MicroLiveBean> getList() {
        return list;
    }

    public void setList(List<MicroLiveBean> list) {
        this.list = list;
    }
}
