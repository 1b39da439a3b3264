/*
 * Read-only feed card for an article: articleId, title, front cover and a page view count kept as
 * the String pageviewNumStr.
 */
package com.dorrotor.base_lib.net.feedstream.bean.fushi.article;

public class MicroFeedFuShiArticleBean {
    private String articleFrontCover;
    private String articleTitle;
    private String pageviewNumStr;
    /**
     * articleId is a long and reads 0 when never filled.
     */
    private long articleId;

    public String getArticleFrontCover() {
        return articleFrontCover;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getPageviewNumStr() {
        return pageviewNumStr;
    }

    public long getArticleId() {
        return articleId;
    }
}
