/*
 * Read-only item: a numeric post id, a title and a hot-tag flag, with no setters.
 */
package com.dorrotor.base_lib.bean;

public class BabyRearItem {
    private long postId;
    private String title;
    private boolean hotTag;

    public long getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHotTag() {
        return hotTag;
    }
}
