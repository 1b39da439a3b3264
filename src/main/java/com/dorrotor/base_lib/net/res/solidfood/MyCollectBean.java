/*
 * Represents one collected item in a list of saved entries: display text and cover, view, like and
 * collection counts, two ids, and two tag lists. The tag lists reuse the nested TagsBean type of
 * SolidFoodSearchBean, so this class and that search result share one tag shape. Nothing is
 * computed; fields hold what was set.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class MyCollectBean {

    /**
     * All three counts are Strings, so they pass through as formatted text and need parsing before
     * any arithmetic.
     */
    private String collectionNum;
    private String pageviewNum;

    /**
     * contentId is a String and serverId is a long; they are two separate ids, and nothing here
     * links them.
     */
    private String contentId;
    private String praiseNum;

    private String frontCover;

    private String title;
    private long serverId;

    /**
     * tags and ageTags share one element type and are kept apart only by field; both stay null
     * until set.
     */
    private List<SolidFoodSearchBean.TagsBean> tags;
    private List<SolidFoodSearchBean.TagsBean> ageTags;


    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getPageviewNum() {
        return pageviewNum;
    }

    public void setPageviewNum(String pageviewNum) {
        this.pageviewNum = pageviewNum;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public List<SolidFoodSearchBean.TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<SolidFoodSearchBean.TagsBean> tags) {
        this.tags = tags;
    }

    public List<SolidFoodSearchBean.TagsBean> getAgeTags() {
        return ageTags;
    }

    public void setAgeTags(List<SolidFoodSearchBean.TagsBean> ageTags) {
        this.ageTags = ageTags;
    }
}
