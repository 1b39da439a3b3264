/*
 * Mutable holder for the data of one new post: title and text, image lists, topic, mention and
 * goods lists, and ids and strings for age stage, course, video, business link, items and baby.
 * Every member is a plain getter or setter with no checks or derived values, so whatever a caller
 * sets is exactly what the getters return.
 */
package com.dorrotor.base_lib.net.req;

import com.dorrotor.base_lib.bean.YouhaohuoImage;
import com.dorrotor.base_lib.net.bean.PostNetGoodsItem;

import java.util.ArrayList;
import java.util.List;

public class PostCreateReq {
    private String title;
    private String content;
    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show through this object's getters.
     */
    private List<String> scrollImage;
    private List<YouhaohuoImage> scrollTagImage;
    private List<Long> topicIdList;
    private List<Long> parentChildTopicIdList;
    /**
     * Boxed like courseId, so it stays null until a setter runs, which lets callers leave it
     * unset.
     */
    private Long ageStageId;
    private List<Long> mentionIdList;
    private List<PostNetGoodsItem> goods;
    private Long courseId;
    private String videoCoverUrl;
    /**
     * Stored as Integer and read back as one, so it stays null until setPostType; the setter takes
     * an int.
     */
    private Integer postType;
    /**
     * This and the following int and long fields are primitives, so an unset one reads 0 and
     * cannot be told apart from an explicitly set 0.
     */
    private int isbaby;
    private int bizType;
    private String bizSymbol;//业务关联标识
    private long itemId;
    private long subItemId;
    private String videoId;
    private long babyId;
    private String babyName;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getScrollImage() {
        return scrollImage;
    }

    public void setScrollImage(List<String> scrollImage) {
        this.scrollImage = scrollImage;
    }

    public List<YouhaohuoImage> getScrollTagImage() {
        return scrollTagImage;
    }

    /**
     * Accepts only an ArrayList, narrower than the field's List type, so a caller holding another
     * kind of List has to copy it into an ArrayList first.
     */
    public void setScrollTagImage(ArrayList<YouhaohuoImage> scrollTagImage) {
        this.scrollTagImage = scrollTagImage;
    }

    public List<Long> getTopicIdList() {
        return topicIdList;
    }

    public void setTopicIdList(List<Long> topicIdList) {
        this.topicIdList = topicIdList;
    }

    public List<Long> getParentChildTopicIdList() {
        return parentChildTopicIdList;
    }

    public void setParentChildTopicIdList(List<Long> parentChildTopicIdList) {
        this.parentChildTopicIdList = parentChildTopicIdList;
    }

    public Long getAgeStageId() {
        return ageStageId;
    }

    public void setAgeStageId(Long ageStageId) {
        this.ageStageId = ageStageId;
    }

    public List<Long> getMentionIdList() {
        return mentionIdList;
    }

    public void setMentionIdList(List<Long> mentionIdList) {
        this.mentionIdList = mentionIdList;
    }

    public List<PostNetGoodsItem> getGoods() {
        return goods;
    }

    public void setGoods(List<PostNetGoodsItem> goods) {
        this.goods = goods;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getCourseId() {
        return courseId;
    }

    /**
     * Returns null if setPostType was never called, so unboxing the result straight into an int
     * throws NullPointerException.
     */
    public Integer getPostType() {
        return postType;
    }

    /**
     * Autoboxes the int, so after any call the getter returns non-null and postType cannot be
     * reset to null through this method.
     */
    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getIsbaby() {
        return isbaby;
    }

    public void setIsbaby(int isbaby) {
        this.isbaby = isbaby;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(long subItemId) {
        this.subItemId = subItemId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }
}
