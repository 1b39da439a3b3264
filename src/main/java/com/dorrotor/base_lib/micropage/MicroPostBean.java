/*
 * Micro-page node for a post card: setters fill the title, introduction, author and image fields,
 * and buildUrl builds the post's share-page link from postId, the same path MicroBabyGuideBean
 * uses.
 */
package com.dorrotor.base_lib.micropage;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroPostBean implements IMicroNodeBean {
    private String title;
    private String introduction;
    private long postId;
    private String authorAvatar;
    private String postImage;
    private String authorName;

    /**
     * The post's share page, as for POST image links: host + "app/postshare/" + postId.
     */
    @Override
    public String buildUrl() {
        // Only postId feeds the link, e.g. postId 42 gives host + "app/postshare/42"; the display
        // fields never change it, and an unset postId gives a link ending in "/0".
        return AppUrlAddress.getAppHostUrl() + "app/postshare/" + postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
