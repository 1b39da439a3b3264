/*
 * Read-only feed card for a post: its numeric postId, the author's name and avatar, and the post's
 * image and title, each with a getter only.
 */
package com.dorrotor.base_lib.net.feedstream.bean.post;

public class MicroFeedPostBean {
    private long postId;
    private String authorAvatar;
    private String authorName;
    private String postImage;
    private String postTitle;

    public long getPostId() {
        return postId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPostImage() {
        return postImage;
    }

    public String getPostTitle() {
        return postTitle;
    }
}
