/*
 * Holds comment counts for one post, split into hot and non-hot, plus access, like and collect
 * counts that the field comments mark as meaningful only for content posts. One constructor fills
 * only the five comment fields, another fills all eight, and setters can change any field
 * afterwards. No count is computed from another.
 */
package com.dorrotor.base_lib.bean;

public class CommentNumBean {
    private long postId;//稿件Id
    private int postType;//稿件类型，1：内容 2：课程试听 3：活动
    private int commentNum;//总评论数
    private int hotCommentNum;//精彩评论数
    private int notHotCommentNum;//普通评论数

    //以下字段仅内容类文章有效
    private int accessNum;//浏览量
    private int likeNum;//点赞量
    private int collectNum;//收藏量

    public CommentNumBean() {

    }

    /**
     * 评论相关
     */
    public CommentNumBean(long postId, int postType, int commentNum, int hotCommentNum, int notHotCommentNum) {
        this.postId = postId;
        this.postType = postType;
        // commentNum is stored as passed and is not checked against hotCommentNum plus
        // notHotCommentNum.
        this.commentNum = commentNum;
        this.hotCommentNum = hotCommentNum;
        this.notHotCommentNum = notHotCommentNum;
    }

    /**
     * 评论 内容相关
     */
    public CommentNumBean(long postId, int postType, int commentNum, int hotCommentNum, int notHotCommentNum, int accessNum, int likeNum, int collectNum) {
        this.postId = postId;
        this.postType = postType;
        this.commentNum = commentNum;
        this.hotCommentNum = hotCommentNum;
        this.notHotCommentNum = notHotCommentNum;
        this.accessNum = accessNum;
        this.likeNum = likeNum;
        this.collectNum = collectNum;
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

    public int getNotHotCommentNum() {
        return notHotCommentNum;
    }

    public void setNotHotCommentNum(int notHotCommentNum) {
        this.notHotCommentNum = notHotCommentNum;
    }

    public int getAccessNum() {
        return accessNum;
    }

    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
    }

    /**
     * Boxed type over an int field: the getter never returns null, but setLikeNum(null) throws
     * NullPointerException on unboxing; getCollectNum and setCollectNum behave the same.
     */
    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }
}
