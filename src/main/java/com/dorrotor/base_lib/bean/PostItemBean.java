/*
 * Holds the data for one post entry as plain fields with getters and setters, and no method does
 * anything beyond reading or writing its own field. It implements Serializable and no field is
 * transient, so default Java serialization writes every field. That includes the two
 * ColumnListBean lists and the scrollImage list, so those lists and their elements must be
 * serializable as well, or serialization throws NotSerializableException. Nothing is validated or
 * defaulted: unset references stay null and numbers stay zero.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;
import java.util.List;

public class PostItemBean implements Serializable {
    /**
     * Numeric identifier held as a long; it stays zero until set, because no constructor or
     * initializer assigns it.
     */
    private long postId;
    private String title;
    private String image;
    private String authorName;
    private String authorAvatar;
    private String introduction;
    /**
     * onlineTime, createTime and lastUpdateTime are kept as raw strings; this class never parses
     * or compares them, so any format check happens wherever they are read.
     */
    private String onlineTime;
    /**
     * likeNum is an int while accessNum below is a long, so a like count above Integer.MAX_VALUE
     * cannot be held here.
     */
    private int likeNum;
    private String createTime;

    //私密日记记录保留操作时间
    private String lastUpdateTime;

    //是否点赞了
    private boolean isLike;
    //被阅读总数
    private long accessNum;
    //作者Id
    private long authorId;
    //达人 用户认证
    private boolean isTalent;
    //光环 用户认证
    private boolean isLight;
    //光环 达人 标签
    private List<ColumnListBean> columnList;
    //新标签
    private List<ColumnListBean> tags;
    //文章类型
    private int postType;
    //是否有带货 true为有
    private boolean isGoods;
    //滚动多图文 集合
    private List<String> scrollImage;

    /**
     * Comment count as an int; setting it does not touch likeNum or accessNum, since each counter
     * is updated on its own.
     */
    private int commentNum;

    //视频
    private String videoId;

    private String babyAgeDesc;

    //私密日记获得勋章数量
    private int medalNums;

    private String courseInfo;

    //视频封面图
    private String videoCoverUrl;

    /**
     * totalNumber is a String rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String totalNumber;

    private String babyHeadUrl;

    private String babyName;
    /**
     * 请求Id
     */
    private String requestId;

    /**
     * Carried alongside requestId as a separate string; no method here reads or combines the two.
     */
    private String opsRequestMisc;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * isLike and setLike follow the boolean accessor pattern that drops the is prefix from the
     * field name.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public long getAccessNum() {
        return accessNum;
    }

    public void setAccessNum(long accessNum) {
        this.accessNum = accessNum;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public boolean isTalent() {
        return isTalent;
    }

    public void setTalent(boolean talent) {
        isTalent = talent;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    /**
     * isIsTalent and setIsTalent read and write the same isTalent field as isTalent and setTalent,
     * so the two pairs always agree; the same holds for isIsLight and isLight below.
     */
    public boolean isIsTalent() {
        return isTalent;
    }

    public void setIsTalent(boolean isTalent) {
        this.isTalent = isTalent;
    }

    public boolean isIsLight() {
        return isLight;
    }

    public void setIsLight(boolean isLight) {
        this.isLight = isLight;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list show up in
     * this bean; the same is true of getTags and getScrollImage.
     */
    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public List<ColumnListBean> getTags() {
        return tags;
    }

    public void setTags(List<ColumnListBean> tags) {
        this.tags = tags;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public List<String> getScrollImage() {
        return scrollImage;
    }

    public void setScrollImage(List<String> scrollImage) {
        this.scrollImage = scrollImage;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getBabyAgeDesc() {
        return babyAgeDesc;
    }

    public void setBabyAgeDesc(String babyAgeDesc) {
        this.babyAgeDesc = babyAgeDesc;
    }

    public int getMedalNums() {
        return medalNums;
    }

    public void setMedalNums(int medalNums) {
        this.medalNums = medalNums;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getBabyHeadUrl() {
        return babyHeadUrl;
    }

    public void setBabyHeadUrl(String babyHeadUrl) {
        this.babyHeadUrl = babyHeadUrl;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }
}
