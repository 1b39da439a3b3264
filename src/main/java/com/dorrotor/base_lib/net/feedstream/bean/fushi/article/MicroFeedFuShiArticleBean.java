package com.dorrotor.base_lib.net.feedstream.bean.fushi.article;

public class MicroFeedFuShiArticleBean {
    private String articleFrontCover;
    private String articleTitle;
    private String pageviewNumStr;

    public String getArticleFrontCover() {
        return articleFrontCover;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getPageviewNumStr() {
        return pageviewNumStr;
    }
}
