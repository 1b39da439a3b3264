/*
 * Holds the full detail of one post: identity and type, author and badge data, text and its
 * variants, counters, string timestamps, topics, mentions, linked goods and courses, baby profile
 * fields and video data. Almost every member is a plain getter or setter, and the logic sits in
 * three derived reads. getContentBakWithParentChildTopics merges parentChildTopicList with
 * contentBak, and getTopicListWithParentChildTopics merges it with topicInfoList, so the relevant
 * setters should run before these are read. hasVideo decides whether there is video from videoUrl
 * alone.
 */
package com.dorrotor.base_lib.bean;

import android.text.TextUtils;

import com.dorrotor.base_lib.constant.PostCourseBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostDetailBean implements Serializable {

    /**
     * Boxed, like postType, authorId and the Boolean flags below, so an unset value reads back as
     * null rather than zero or false; callers that unbox these must check first.
     */
    private Long postId;
    /**
     * postType : 1
     */
    private Integer postType;
    /**
     * title : 健筑课程
     */
    private String title;
    /**
     * Holds plain image addresses; scrollTagImage carries YouhaohuoImage entries beside it, and
     * neither list is checked against the other.
     */
    private List<String> scrollImage;
    private List<YouhaohuoImage> scrollTagImage;
    /**
     * image : 帖子列表图
     */
    private String image;
    private Long authorId;
    private String authorName;
    private String authorAvatar;
    private String authorIntro;
    /**
     * isTalent : true
     */
    private Boolean isTalent;
    /**
     * authorTalentTagName : 创建者
     */
    private String authorTalentTagName;
    /**
     * authorTag, columnList and tags all hold PostImageTagInfo entries but are separate lists.
     */
    private List<PostImageTagInfo> authorTag;
    /**
     * onlineTime : 2021-08-06 15:00:00
     */
    private String onlineTime;
    /**
     * isLight : false
     */
    private Boolean isLight;

    private Integer authorTalentTagId;
    /**
     * isCollect : false
     */
    private Boolean isCollect;
    /**
     * isFollow : false
     */
    private Boolean isFollow;

    /**
     * 分享标题
     */
    private String shareTitle;
    private String shareImage;
    private String shareContent;
    /**
     * 帖子文案
     */
    private String content;
    /**
     * A second text field next to content; getContentBakWithParentChildTopics builds its output
     * from this one, not from content.
     */
    private String contentBak;

    private String contentMd5;
    /**
     * accessNum : 432
     */
    private int accessNum;
    /**
     * commentNum : 0
     */
    private int commentNum;
    /**
     * Stored apart from commentNum; nothing here keeps the two counters related.
     */
    private int hotCommentNum;
    /**
     * likeNum : 0
     */
    private int likeNum;
    /**
     * createTime : 2021-08-06 13:04:32
     */
    private String createTime;
    /**
     * lastUpdateTime : 2021-08-06 13:16:50
     */
    private String lastUpdateTime;

    /**
     * A flat topic list; getTopicListWithParentChildTopics returns it merged with
     * parentChildTopicList.
     */
    private List<PostTopicItem> topicInfoList;

    /**
     * 父子话题列表
     */
    private List<PostTopicItem> parentChildTopicList;

    /**
     * followStatus : 关注状态
     */
    private int followStatus;
    /**
     * ageStageId : 196
     */
    private int ageStageId;
    /**
     * ageStageName : 4月龄-6月龄
     */
    private String ageStageName;
    private List<PostUserItem> mentionList;
    private List<YouhaohuoTagRelatedGoods> goods;//商品信息
    private PostCourseBean earlyCourseDetail;//课程信息
    private PostSeriesCourseBean seriesCourseDetail;//系列课程
    private List<PostImageTagInfo> columnList;//该文章所属专栏
    /**
     * A primitive long, so an absent baby reads as 0 rather than null, unlike authorId.
     */
    private long babyId;
    private String babyName;
    private String babyHeadUrl;
    private String babyAgeDesc;
    private String jumpUrl;
    /**
     * An int flag that starts at 0 on construction; only setIsbaby changes it.
     */
    private int isbaby = 0;

    private String introduction;

    private List<PostImageTagInfo> tags;

    private String videoId;
    private String videoUrl;
    private String videoCoverUrl;
    /**
     * Primitive, so it starts false; it is read and written through both Boolean and boolean
     * accessors below.
     */
    private boolean isLike;

    public List<PostImageTagInfo> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<PostImageTagInfo> columnList) {
        this.columnList = columnList;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getPostType() {
        return postType;
    }

    public void setPostType(Integer postType) {
        this.postType = postType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setScrollTagImage(List<YouhaohuoImage> scrollTagImage) {
        this.scrollTagImage = scrollTagImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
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

    public String getAuthorIntro() {
        return authorIntro;
    }

    public void setAuthorIntro(String authorIntro) {
        this.authorIntro = authorIntro;
    }

    /**
     * Returns the boxed isTalent as it stands, which is null until setTalent is called.
     */
    public Boolean getTalent() {
        return isTalent;
    }

    public void setTalent(Boolean talent) {
        isTalent = talent;
    }

    public Integer getAuthorTalentTagId() {
        return authorTalentTagId;
    }

    public void setAuthorTalentTagId(Integer authorTalentTagId) {
        this.authorTalentTagId = authorTalentTagId;
    }

    public String getAuthorTalentTagName() {
        return authorTalentTagName;
    }

    public void setAuthorTalentTagName(String authorTalentTagName) {
        this.authorTalentTagName = authorTalentTagName;
    }

    public List<PostImageTagInfo> getAuthorTag() {
        return authorTag;
    }

    public void setAuthorTag(List<PostImageTagInfo> authorTag) {
        this.authorTag = authorTag;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<PostImageTagInfo> getTags() {
        return tags;
    }

    public void setTags(List<PostImageTagInfo> tags) {
        this.tags = tags;
    }

    /**
     * May return null until set, as getCollect and getFollow also may.
     */
    public Boolean getLight() {
        return isLight;
    }

    public void setLight(Boolean light) {
        isLight = light;
    }

    /**
     * Boxes the primitive isLike, so unlike getTalent or getCollect it never returns null.
     */
    public Boolean getLike() {
        return isLike;
    }

    /**
     * Unboxes into the primitive isLike, so the argument must be non-null; setLike(boolean) below
     * writes the same field.
     */
    public void setLike(Boolean like) {
        isLike = like;
    }

    public Boolean getCollect() {
        return isCollect;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw field without topic merging; getContentBakWithParentChildTopics gives the
     * merged text.
     */
    public String getContentBak() {
        return contentBak;
    }

    /**
     * Prefixes contentBak with each parent-child topic as " #name " unless contentBak already
     * contains "#name". For example, contentBak "hi #A" with topics A and B gives " #B hi #A". The
     * check is a substring test, so topic A is also skipped when contentBak holds "#AB". An empty
     * or null contentBak returns "" before any topic is looked at, and an empty or null topic list
     * returns contentBak unchanged.
     */
    public String getContentBakWithParentChildTopics() {
        if (TextUtils.isEmpty(contentBak)) {
            return "";
        }
        try {
            StringBuilder result = new StringBuilder();
            String topicName;
            //父子话题
            if (!CollectionUtils.isEmpty(parentChildTopicList)) {
                for (PostTopicItem topicItem : parentChildTopicList) {
                    topicName = topicItem.getTopicName();
                    // A topic without a name adds nothing.
                    if (TextUtils.isEmpty(topicName)) {
                        continue;
                    }
                    if (contentBak.contains("#" + topicName)) {
                        continue;
                    }
                    //contentBak里不存在，则拼上该topic
                    result.append(" #").append(topicName).append(" ");
                }
            }

            // Topics go in before the original text, so they lead the result.
            result.append(contentBak);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentBak;
    }

    public void setContentBak(String contentBak) {
        this.contentBak = contentBak;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getAccessNum() {
        return accessNum;
    }

    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getHotCommentNum() {
        return hotCommentNum;
    }

    public void setHotCommentNum(int hotCommentNum) {
        this.hotCommentNum = hotCommentNum;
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

    public List<PostTopicItem> getTopicInfoList() {
        return topicInfoList;
    }

    /**
     * Builds a new list on each call, topicInfoList first and then parentChildTopicList, without
     * removing duplicates. The result is never null; it is empty only when both sources are null
     * or empty. Adding to or removing from it leaves both fields unchanged.
     */
    public List<PostTopicItem> getTopicListWithParentChildTopics() {
        List<PostTopicItem> topicListAll = new ArrayList<>();
        if (!CollectionUtils.isEmpty(topicInfoList)) {
            topicListAll.addAll(topicInfoList);
        }
        if (!CollectionUtils.isEmpty(parentChildTopicList)) {
            topicListAll.addAll(parentChildTopicList);
        }
        return topicListAll;
    }

    public void setTopicInfoList(List<PostTopicItem> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }

    public List<PostTopicItem> getParentChildTopicList() {
        return parentChildTopicList;
    }

    /**
     * Both merge methods read this field each time they run, so a later change here shows up in
     * their next results.
     */
    public void setParentChildTopicList(List<PostTopicItem> parentChildTopicList) {
        this.parentChildTopicList = parentChildTopicList;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getAgeStageId() {
        return ageStageId;
    }

    public void setAgeStageId(int ageStageId) {
        this.ageStageId = ageStageId;
    }

    public String getAgeStageName() {
        return ageStageName;
    }

    public void setAgeStageName(String ageStageName) {
        this.ageStageName = ageStageName;
    }


    public List<PostUserItem> getMentionList() {
        return mentionList;
    }

    public void setMentionList(List<PostUserItem> mentionList) {
        this.mentionList = mentionList;
    }

    public List<YouhaohuoTagRelatedGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<YouhaohuoTagRelatedGoods> goods) {
        this.goods = goods;
    }

    public PostCourseBean getEarlyCourseDetail() {
        return earlyCourseDetail;
    }

    public void setEarlyCourseDetail(PostCourseBean earlyCourseDetail) {
        this.earlyCourseDetail = earlyCourseDetail;
    }

    public PostSeriesCourseBean getSeriesCourseDetail() {
        return seriesCourseDetail;
    }

    public void setSeriesCourseDetail(PostSeriesCourseBean seriesCourseDetail) {
        this.seriesCourseDetail = seriesCourseDetail;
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

    public String getBabyHeadUrl() {
        return babyHeadUrl;
    }

    public void setBabyHeadUrl(String babyHeadUrl) {
        this.babyHeadUrl = babyHeadUrl;
    }

    public String getBabyAgeDesc() {
        return babyAgeDesc;
    }

    public void setBabyAgeDesc(String babyAgeDesc) {
        this.babyAgeDesc = babyAgeDesc;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getIsbaby() {
        return isbaby;
    }

    public void setIsbaby(int isbaby) {
        this.isbaby = isbaby;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * True only for a non-null, non-empty videoUrl; videoId and videoCoverUrl play no part.
     */
    public boolean hasVideo(){
        return !TextUtils.isEmpty(videoUrl);
    }
}
