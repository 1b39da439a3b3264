/*
 * Mutable card state for one post of the staggered list. Each field is a plain property with no
 * checks. A bean whose setter was never called keeps Java's defaults: 0, false or null. Values of
 * any range, including null strings and negative counts, are stored and returned as given.
 */
package com.dorrotor.base_lib.common.staggered.post;

import com.dorrotor.base_lib.bean.ColumnListBean;

import java.util.List;

/**
 * One post card of the staggered list, made from a PostItemBean by
 * MultiStaggerPresenter.convertPost; like state and count change in place when the user likes it.
 */
public class MultiStaggerPostBean {

    private long postId;
    private int postType;
    private long authorId;
    private String authorAvatar;
    private String authorName;
    private boolean light;
    /**
     * A plain int. Nothing here keeps it in step with like or stops it going below zero.
     */
    private int likeNum;
    private boolean like;
    private String postCoverPic;
    private String postIntroduction;
    private String postTitle;
    /**
     * setTags stores the caller's list itself, so later changes to that list, or to the one
     * getTags returns, show up on this card.
     */
    private List<ColumnListBean> tags;
    private boolean goods;
    private String requestId;
    private String opsRequestMisc;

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

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * setLike and setLikeNum are independent, and neither adjusts the other. To like a card
     * showing 12, a caller must call setLike(true) and also setLikeNum(13), or the heart and the
     * count disagree.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public String getPostCoverPic() {
        return postCoverPic;
    }

    public void setPostCoverPic(String postCoverPic) {
        this.postCoverPic = postCoverPic;
    }

    public String getPostIntroduction() {
        return postIntroduction;
    }

    public void setPostIntroduction(String postIntroduction) {
        this.postIntroduction = postIntroduction;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public List<ColumnListBean> getTags() {
        return tags;
    }

    public void setTags(List<ColumnListBean> tags) {
        this.tags = tags;
    }

    public boolean isGoods() {
        return goods;
    }

    public void setGoods(boolean goods) {
        this.goods = goods;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }

    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }
}
