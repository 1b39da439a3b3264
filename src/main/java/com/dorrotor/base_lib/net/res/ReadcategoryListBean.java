/*
 * Read-only entry for one category item: relation, source and category ids as long, a string
 * content id, titles, a cover, a duration and a playFree flag.
 */
package com.dorrotor.base_lib.net.res;

public class ReadcategoryListBean {
    private long relaId;
    private long sourceId;
    private String contentId;
    private long categoryId;
    private String categoryTitle;
    private String title;
    private String subTitle;
    private String categoryFrontCover;
    /**
     * Kept as text rather than a number, so a caller that needs arithmetic must parse it.
     */
    private String duration;
    /**
     * Read through isPlayFree, and false when never filled, since it is a primitive boolean.
     */
    private boolean playFree;

    public long getRelaId() {
        return relaId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getContentId() {
        return contentId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isPlayFree() {
        return playFree;
    }
}
