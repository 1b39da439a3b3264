package com.ralvavan.niangaomama.micropage.component.feedstream.bean;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

import java.util.List;

/**
 * The "portalfeed" component of a micro page. Its first column gives the feed column id and the
 * user group name; group "ALL_USER" means the feed goes to every user.
 */
public class MicroFeedStreamComponentBean extends BaseMicroComponentBean {

    private String group;
    private List<MicroFeedStreamColumnBean> dataList;

    public String getGroup() {
        return group;
    }

    public List<MicroFeedStreamColumnBean> getDataList() {
        return dataList;
    }
}
