/*
 * Holds a banner's type, picture address and url, where url carries JSON that is parsed into a
 * MicroImageBean for click and exposure tracking. bannerType picks which service the executor
 * queries: 0 card, 1 knowledge, 2 learn; any other value matches none of the three checks.
 */
package com.ralvavan.niangaomama.micropage.component.banner;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.JSONUtils;

public class MicroBannerBean extends BaseMicroComponentBean {

    private int bannerType;
    private String picture;
    private String url;
    /**
     * 缓存对象
     */
    private MicroImageBean microImageBean;

    public int getBannerType() {
        return this.bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCardBanner() {
        return 0 == getBannerType();
    }

    public boolean isKnowledgeBanner() {
        return 1 == getBannerType();
    }

    public boolean isLearnBanner() {
        return 2 == getBannerType();
    }

    /**
     * Parsed on first call and cached, so a later setUrl does not change the returned bean; if
     * parsing yields null, the next call parses again.
     */
    public MicroImageBean getMicroImageBean() {
        if (microImageBean == null) {
            microImageBean = JSONUtils.parseObject(url, MicroImageBean.class);
        }
        return microImageBean;
    }
}
