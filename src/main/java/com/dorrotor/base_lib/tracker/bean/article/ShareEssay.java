/*
 * Adds share details to BaseEssayBean: where the share was triggered, the shared URL, the share
 * channel, and the essay's like and comment counts.
 */
package com.dorrotor.base_lib.tracker.bean.article;

public class ShareEssay extends BaseEssayBean {
    /**
     * position and share_url are package-private, so classes in this package can set them without
     * the setters, unlike the private fields below.
     */
    String position;// 埋点需求分享时间位置分为特殊卖点、底部按钮
    String share_url;
    private String share_method;//wx_session_essay 微信好友分享 ，wx_timeline_essay 微信朋友圈分享， qq_essay，qq分享，qq_zone_essay，qq空间分享，weibo_essay，新浪微博分享
    private long like_num;//点赞数
    private long comment_num;//评论数

    public String getShare_method() {
        return share_method;
    }

    public void setShare_method(String share_method) {
        this.share_method = share_method;
    }

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
