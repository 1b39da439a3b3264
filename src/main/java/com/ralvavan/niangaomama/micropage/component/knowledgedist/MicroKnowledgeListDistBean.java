/*
 * Carries the distribution knowledge items shown by the adapter; the executor updates those same
 * items in place before the adapter rebinds them.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgedist;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeDistBean;

import java.util.List;

public class MicroKnowledgeListDistBean extends BaseMicroComponentBean {


    private List<MicroKnowledgeDistBean> list;

    public List<MicroKnowledgeDistBean> getList() {
        return list;
    }

    public void setList(List<MicroKnowledgeDistBean> list) {
        this.list = list;
    }
}
