/*
 * Holds a video-link component's data: a date string that the adapter parses as yyyy-MM-dd to
 * count elapsed days, and the image entries it rotates through by that count.
 */
package com.ralvavan.niangaomama.micropage.component.videolink;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;

import java.util.List;

public class MicroVideoLinkBean extends BaseMicroComponentBean {
    private String resetPlayDate;
    private List<MicroImageBean> list;

    public String getResetPlayDate() {
        return resetPlayDate;
    }

    public void setResetPlayDate(String resetPlayDate) {
        this.resetPlayDate = resetPlayDate;
    }

    public List<MicroImageBean> getList() {
        return list;
    }

    public void setList(List<MicroImageBean> list) {
        this.list = list;
    }
}
