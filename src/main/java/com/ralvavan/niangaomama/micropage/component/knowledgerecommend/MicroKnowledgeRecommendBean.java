/*
 * A plain data holder. Each getter and setter only returns or stores its field, with no check or
 * default, so every field stays null until it is set.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgerecommend;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;

import java.util.List;

/**
 * The "knowledgeRecommend" component: three knowledge cards at a time under a text or image
 * title (titleType), with the title colour as a colour string.
 */
public class MicroKnowledgeRecommendBean extends BaseMicroComponentBean {

    /**
     * Kept as a free string. No allowed values are enforced here.
     */
    private String titleType;
    private String topTitle;
    private String titleImg;
    /**
     * The colour stays a string and is not parsed here. An invalid value only shows up wherever it
     * is parsed.
     */
    private String textColor;
    /**
     * May hold any number of cards. Nothing in this class trims the list to three.
     */
    private List<MicroKnowledgeBean> list;

    public String getTitleType() {
        return titleType;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getTextColor() {
        return textColor;
    }

    public List<MicroKnowledgeBean> getList() {
        return list;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setList(List<MicroKnowledgeBean> list) {
        this.list = list;
    }
}
