package com.ralvavan.niangaomama.micropage.component.knowledgelist;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;

import java.util.List;

/**
 * The "knowledgeList" component: one row per knowledge item, with a header above the first row
 * when isShowTop is "1" and topTitle is set.
 */
public class MicroKnowledgeListBean extends BaseMicroComponentBean {

    private String isShowTop;
    private String topTitle;
    private List<MicroKnowledgeBean> list;

    public String getIsShowTop() {
        return isShowTop;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public List<MicroKnowledgeBean> getList() {
        return list;
    }

    public void setIsShowTop(String isShowTop) {
        this.isShowTop = isShowTop;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public void setList(List<MicroKnowledgeBean> list) {
        this.list = list;
    }
}
