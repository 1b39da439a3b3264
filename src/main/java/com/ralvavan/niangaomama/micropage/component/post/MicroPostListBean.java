/*
 * Data for the post-list component: an alignment string, a list of integer ids, and the posts that
 * MicroPostRecyclerAdapter binds one per item. The accessors store and return the references as
 * given, with no checks.
 */
package com.ralvavan.niangaomama.micropage.component.post;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroPostBean;

import java.util.List;

public class MicroPostListBean extends BaseMicroComponentBean {

    private String align;
    private List<Integer> ids;
    /**
     * Source of the inner list's items; when null or empty the inner adapter's count is 0.
     */
    private List<MicroPostBean> list;

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<MicroPostBean> getList() {
        return list;
    }

    public void setList(List<MicroPostBean> list) {
        this.list = list;
    }
}
