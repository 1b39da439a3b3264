/*
 * Carries what a new post needs: business type, text, images, video, linked users, goods and
 * topics, course and series data, and a result callback. Builder gathers the values, and build()
 * passes them to the private constructor, which turns a bizType of 0 or below into 1. post, both
 * seriesPost methods and learnSignPost store this object in PostReleaseContentMgr, where params()
 * returns it, and then open a route through ARouterEx. Image helpers add lazy creation, copying,
 * removal and tag collection on postImageList.
 */
package com.dorrotor.base_lib.service.post;

import android.app.Activity;

import com.dorrotor.base_lib.bean.PostGoodsItem;
import com.dorrotor.base_lib.bean.PostImage;
import com.dorrotor.base_lib.bean.PostRelatedCurseBean;
import com.dorrotor.base_lib.bean.PostTopicItem;
import com.dorrotor.base_lib.bean.PostUserItem;
import com.dorrotor.base_lib.bean.PostVideo;
import com.dorrotor.base_lib.bean.YouhaohuoImageTag;
import com.dorrotor.base_lib.bean.YouhaohuoTagInfo;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发帖参数
 */
public class PostReleaseParams {

    /**
     * 业务id 社区、育儿、课程
     */
    int bizType;

    /**
     * 是否选择照片
     */
    boolean popSelectPicture;

    /**
     * 课程期数
     */
    long periodId;

    /**
     * 学习签到类型
     */
    int learnSignType;

    /**
     * 帖子id
     */
    long postId;
    /**
     * 帖子类型 常规、视频
     */
    int postType;
    /**
     * 标题
     */
    String postTitle;
    /**
     * 发帖内容
     */
    String postContent;

    /**
     * 视频
     */
    PostVideo postVideo;

    /**
     * 图片url
     */
    List<PostImage> postImageList;
    /**
     * 艾特列表
     */
    List<PostUserItem> userList;
    /**
     * 商品列表
     */
    List<PostGoodsItem> goodsList;
    /**
     * 标签列表
     */
    List<PostTopicItem> topicList;
    /**
     * 标签列表, 亲子
     */
    List<PostTopicItem> parentChildTopicList;

    /**
     * 生长记录id 仅内部使用
     */
    long subjectId;
    /**
     * 生长任务id 仅内部使用
     */
    long courseId;

    /**
     * 能力发展参数
     */
    PostRelatedCurseBean postRelatedCurseBean;

    /**
     * 亲子话题标题
     */
    private String parentchildTitle;

    /**
     * Set by Builder.ability or setAbility, and read in this class only by getAbility.
     */
    String ability;

    /**
     * Set by Builder.courseTitle or setCourseTitle; no method here interprets it.
     */
    String courseTitle;

    /**
     * Filled by Builder.seriesCourse or setSeriesCourseBean, and stays null when neither is
     * called.
     */
    private PostSeriesCourseParams seriesCourseBean;

    /**
     * Taken from Builder.postCallback; this class only stores and returns it and never calls
     * onResult.
     */
    private PostCallback postCallback;

    public int getLearnSignType() {
        return learnSignType;
    }

    public void setLearnSignType(int learnSignType) {
        this.learnSignType = learnSignType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public boolean isPopSelectPicture() {
        return popSelectPicture;
    }

    public void setPopSelectPicture(boolean popSelectPicture) {
        this.popSelectPicture = popSelectPicture;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public PostSeriesCourseParams getSeriesCourseBean() {
        return seriesCourseBean;
    }

    public void setSeriesCourseBean(PostSeriesCourseParams seriesCourseBean) {
        this.seriesCourseBean = seriesCourseBean;
    }

    /**
     * 返回最内部的引用地址
     * 二次选择，需要获取原有的已选择照片集合
     *
     * @return
     */
    public List<PostImage> getPostImageList() {
        // Creates an empty list on first access so callers can add to it directly. The returned
        // list is the object's own, so a caller's changes, such as a second picture pick, alter
        // these params.
        if (postImageList == null) {
            postImageList = new ArrayList<>();
        }
        return postImageList;
    }

    public ArrayList<PostImage> copyPostImages() {
        // Always returns a new ArrayList holding the same PostImage objects, empty when there are
        // no images; adding to or removing from the copy leaves postImageList unchanged.
        ArrayList<PostImage> postImageList = new ArrayList<>();
        if (CollectionUtils.isEmpty(this.postImageList)) {
            return postImageList;
        } else {
            postImageList.addAll(this.postImageList);
            return postImageList;
        }
    }

    public void setPostImageList(List<PostImage> postImageList) {
        // Replaces the list by reference; after a null, getPostImageList creates an empty one on
        // its next call.
        this.postImageList = postImageList;
    }

    public String getPostCoverOssUrl() {
        try {
            // The cover is getOssUrl of the first image; with no images the method returns null.
            if (!CollectionUtils.isEmpty(postImageList)) {
                return postImageList.get(0).getOssUrl();
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public PostVideo getPostVideo() {
        return postVideo;
    }

    public void setPostVideo(PostVideo postVideo) {
        this.postVideo = postVideo;
    }

    /**
     * True whenever a video object is set, whatever its contents.
     */
    public boolean hasPostVideo() {
        return postVideo != null;
    }

    /**
     * Uses the same CollectionUtils.isEmpty test as copyPostImages and getPostCoverOssUrl, so the
     * three agree on when images exist.
     */
    public boolean hasPostImage() {
        return !CollectionUtils.isEmpty(postImageList);
    }

    public List<PostUserItem> getUserList() {
        return userList;
    }

    public void setUserList(List<PostUserItem> userList) {
        this.userList = userList;
    }

    public List<PostGoodsItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PostGoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    public List<PostTopicItem> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<PostTopicItem> topicList) {
        this.topicList = topicList;
    }

    public List<PostTopicItem> getParentChildTopicList() {
        return parentChildTopicList;
    }

    public void setParentChildTopicList(List<PostTopicItem> parentChildTopicList) {
        this.parentChildTopicList = parentChildTopicList;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public PostRelatedCurseBean getPostRelatedCurseBean() {
        return postRelatedCurseBean;
    }

    public void setPostRelatedCurseBean(PostRelatedCurseBean postRelatedCurseBean) {
        this.postRelatedCurseBean = postRelatedCurseBean;
    }

    public String getParentchildTitle() {
        return parentchildTitle;
    }

    public void setParentchildTitle(String parentchildTitle) {
        this.parentchildTitle = parentchildTitle;
    }

    public PostCallback getPostCallback() {
        return postCallback;
    }

    public void setPostCallback(PostCallback postCallback) {
        this.postCallback = postCallback;
    }

    public boolean post() {
        // Stores this object as the shared params before the route opens, so
        // PostReleaseContentMgr.params() returns it instead of a default. Always returns true.
        PostReleaseContentMgr.getInstance().clear();
        PostReleaseContentMgr.getInstance().setPostReleaseParams(this);
        ARouterEx.Post.skipToPostReleaseContentActivity().navigation();
        return true;
    }

    public boolean seriesPost() {
        // Same storing step as post(), but the route comes from ARouterEx.SeriesCourse.skipPost().
        PostReleaseContentMgr.getInstance().clear();
        PostReleaseContentMgr.getInstance().setPostReleaseParams(this);
        ARouterEx.SeriesCourse.skipPost().navigation();
        return true;
    }

    public boolean seriesPost(Activity activity, int requestCode) {
        PostReleaseContentMgr.getInstance().clear();
        PostReleaseContentMgr.getInstance().setPostReleaseParams(this);
        // Uses ARouter's navigation with an Activity and request code, which starts the screen for
        // a result delivered to that activity.
        ARouterEx.SeriesCourse.skipPost().navigation(activity, requestCode);
        return true;
    }

    public boolean learnSignPost() {
        PostReleaseContentMgr.getInstance().clear();
        PostReleaseContentMgr.getInstance().setPostReleaseParams(this);
        // Same storing step, then passes this object's learnSignType as the route argument.
        ARouterEx.Post.skipToLearnSignActivity(getLearnSignType()).navigation();
        return true;
    }


    /**
     * Copies each builder value; lists and objects are shared by reference, so later changes to a
     * list given to the builder show up here.
     */
    private PostReleaseParams(Builder builder) {
        bizType = builder.bizType;
        // Example: bizType(0), bizType(-2) or no bizType call all give 1, so isPostCommunity() is
        // true. bizType(4) is kept, and isPostSeriesCourse() is true.
        if (builder.bizType <= 0) {
            // 未指定业务时默认为社区
            bizType = 1;
        }
        this.popSelectPicture = builder.popSelectPicture;
        periodId = builder.periodId;
        postId = builder.postId;
        postType = builder.postType;
        postTitle = builder.postTitle;
        postContent = builder.postContent;
        postImageList = builder.postImageList;
        userList = builder.userList;
        goodsList = builder.goodsList;
        topicList = builder.topicList;
        parentChildTopicList = builder.parentChildTopicList;
        subjectId = builder.subjectId;
        courseId = builder.courseId;
        postRelatedCurseBean = builder.postRelatedCurseBean;
        parentchildTitle = builder.parentchildTitle;
        ability = builder.ability;
        courseTitle = builder.courseTitle;
        learnSignType = builder.learnSignType;
        seriesCourseBean = builder.seriesCourseBean;
        postVideo = builder.postVideo;
        postCallback = builder.postCallback;
    }

    public void deleteImageList(List<PostImage> selectImages) {
        if (!CollectionUtils.isEmpty(selectImages)
                && !CollectionUtils.isEmpty(this.postImageList)) {
            // Removes from postImageList each element equal to one in selectImages, using
            // List.removeAll. It does nothing when CollectionUtils reports either list empty.
            // Holders of getPostImageList() see the removal.
            this.postImageList.removeAll(selectImages);
        }
    }

    /**
     * bizType codes tested by these four methods: 1 community, 2 learn, 3 parent-child, 4 series
     * course; any other value makes all four false.
     */
    public boolean isPostLearn() {
        return bizType == 2;
    }

    public boolean isPostCommunity() {
        return bizType == 1;
    }

    public boolean isPostParentChild() {
        return bizType == 3;
    }

    public boolean isPostSeriesCourse() {
        return bizType == 4;
    }

    public Set<String> getPostImageTags() {
        // Collects distinct tag names from every tag group of every image, skipping images or
        // groups without tags. Example: image A tagged x and y plus image B tagged y gives {x, y}.
        Set<String> tagSet = new HashSet<>();
        try {
            if (CollectionUtils.isEmpty(this.postImageList)) {
                return tagSet;
            }

            for (PostImage postImage : postImageList) {
                List<YouhaohuoImageTag> imageTagList = postImage.getImageTag();
                if (CollectionUtils.isEmpty(imageTagList)) {
                    continue;
                }

                for (YouhaohuoImageTag youhaohuoImageTag : imageTagList) {
                    List<YouhaohuoTagInfo> youhaohuoTagInfoList = youhaohuoImageTag.getTag();
                    if (CollectionUtils.isEmpty(youhaohuoTagInfoList)) {
                        continue;
                    }

                    for (YouhaohuoTagInfo youhaohuoTagInfo : youhaohuoTagInfoList) {
                        // Repeated names collapse in the HashSet, and a null tag name is kept as a
                        // single null entry.
                        tagSet.add(youhaohuoTagInfo.getTagName());
                    }
                }
            }
        } catch (Exception e) {
            // An exception, such as a null image in the list, is printed, and the names gathered
            // so far are returned.
            e.printStackTrace();
        }

        return tagSet;
    }

    /**
     * Fluent builder: each setter stores one value and returns this builder so calls chain. Unset
     * fields keep Java defaults (0, false or null), and build() works even with nothing set.
     */
    public static final class Builder {
        /**
         * 业务id 社区、育儿、课程
         */
        private int bizType;

        /**
         * 是否选择照片
         */
        private boolean popSelectPicture = false;

        /**
         * 课程期数
         */
        private long periodId;

        /**
         * 学习签到类型
         */
        int learnSignType;

        /**
         * 帖子id
         */
        private long postId;
        /**
         * 帖子类型 常规、视频
         */
        private int postType;
        /**
         * 标题
         */
        private String postTitle;
        /**
         * 发帖内容
         */
        private String postContent;

        /**
         * 视频
         */
        private PostVideo postVideo;

        /**
         * 图片url
         */
        private List<PostImage> postImageList;
        /**
         * 艾特列表
         */
        private List<PostUserItem> userList;
        /**
         * 商品列表
         */
        private List<PostGoodsItem> goodsList;
        /**
         * 标签列表
         */
        private List<PostTopicItem> topicList;
        /**
         * 标签列表, 亲子
         */
        List<PostTopicItem> parentChildTopicList;
        /**
         * 生长记录id 仅内部使用
         */
        private long subjectId;
        /**
         * 生长任务id 仅内部使用
         */
        private long courseId;

        /**
         * 能力发展参数
         */
        private PostRelatedCurseBean postRelatedCurseBean;

        /**
         * 亲子话题标题
         */
        private String parentchildTitle;

        /**
         * Package-visible, like learnSignType, parentChildTopicList and postCallback, so code in
         * this package can read it without a getter.
         */
        String ability;

        String courseTitle;

        private PostSeriesCourseParams seriesCourseBean;

        PostCallback postCallback;

        public Builder() {
        }

        public Builder bizType(int val) {
            bizType = val;
            return this;
        }

        public Builder periodId(long val) {
            periodId = val;
            return this;
        }

        public Builder popSelectPicture(boolean val) {
            popSelectPicture = val;
            return this;
        }

        public Builder postId(long val) {
            postId = val;
            return this;
        }

        public Builder postType(int val) {
            postType = val;
            return this;
        }

        public Builder postTitle(String val) {
            postTitle = val;
            return this;
        }

        public Builder postContent(String val) {
            postContent = val;
            return this;
        }

        public Builder postVideo(PostVideo val) {
            this.postVideo = val;
            return this;
        }

        public Builder postImageList(List<PostImage> val) {
            // Stores the caller's list itself; later changes to it reach the built params.
            postImageList = val;
            return this;
        }

        public Builder userList(List<PostUserItem> val) {
            userList = val;
            return this;
        }

        public Builder goodsList(List<PostGoodsItem> val) {
            goodsList = val;
            return this;
        }

        public Builder topicList(List<PostTopicItem> val) {
            topicList = val;
            return this;
        }

        public Builder parentChildTopicList(List<PostTopicItem> val) {
            parentChildTopicList = val;
            return this;
        }

        public Builder subjectId(long val) {
            subjectId = val;
            return this;
        }

        public Builder courseId(long val) {
            courseId = val;
            return this;
        }

        public Builder postRelatedCurseBean(PostRelatedCurseBean val) {
            postRelatedCurseBean = val;
            return this;
        }

        public Builder parentchildTitle(String val) {
            parentchildTitle = val;
            return this;
        }

        public Builder ability(String ability) {
            this.ability = ability;
            return this;
        }

        public Builder courseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
            return this;
        }

        public Builder learnSignType(int learnSignType) {
            // Read later by learnSignPost as the route argument.
            this.learnSignType = learnSignType;
            return this;
        }

        public Builder seriesCourse(PostSeriesCourseParams seriesCourseBean) {
            // Fills seriesCourseBean.
            this.seriesCourseBean = seriesCourseBean;
            return this;
        }

        public Builder postCallback(PostCallback postCallback) {
            this.postCallback = postCallback;
            return this;
        }

        public PostReleaseParams build() {
            // Each call makes a new PostReleaseParams from the current values; objects built from
            // one builder share its list references.
            return new PostReleaseParams(this);
        }
    }
}
