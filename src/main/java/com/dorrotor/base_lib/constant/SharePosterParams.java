/*
 * Serializable holder for what a share poster or share action needs: text, image, landing link,
 * prices kept in several forms, and goods details. Most members are plain accessors. The one
 * derived value is getProtectedLink, which tags the stored link with an assistPlatform query
 * parameter chosen by which app is running, then passes the result to AppHostReplaceUtils to swap
 * in the share host. The link field is read directly there, so setLink must be called before
 * getProtectedLink.
 */
package com.dorrotor.base_lib.constant;

import android.net.Uri;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.AppHostReplaceUtils;
import com.dorrotor.base_lib.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class SharePosterParams implements Serializable {

    /**
     * 分享标题
     */
    private String title;
    /**
     * 分享描述
     */

    private String desc;

    /**
     * 分享落地页
     */
    private String link;

    /**
     * 分享图片url地址
     */

    private String imgUrl;

    /**
     * 商品售价
     */
    private double goodsSellPrice;

    /**
     * 商品原价
     */
    private double goodsOriginPrice;

    /**
     * 标签列表
     */
    private List<String> goodsTagList;

    /**
     * 是否隐藏朋友圈分享
     */
    private boolean hideTimeline;

    /**
     * The array reference is stored and returned as given; no copy is made in either direction.
     */
    private String [] invitationList;

    /**
     * 售价、原价
     */
    private long sellPrice;
    /**
     * This long pair sits alongside the double goods prices; the two pairs are set and read
     * separately, and nothing in this class keeps them in step.
     */
    private long originPrice;

    /**
     * 是否展示价格，默认展示
     */
    private boolean showKnowledgePrice = true;

    //分享位置
    private String sharePosition;
    //商品id
    private long goodsId;

    /**
     * Price as text, kept apart from both numeric price pairs; no conversion between them happens
     * here.
     */
    private String price;
    /**
     * 商品名
     */
    private String goodsName;

    /**
     * @see com.dorrotor.base_lib.constant.SharePosterType.Type
     */
    private int shareType;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Any int set is returned unchanged; the SharePosterType.Type range is only referenced in the
     * field's doc comment and is not checked.
     */
    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the raw link, without the platform parameter and without host replacement.
     */
    @Deprecated
    public String getLink() {
        return link;
    }

    /**
     * Builds the outward link in two steps: first the platform tag is added, then the tagged link
     * goes to AppHostReplaceUtils.replaceToShareHost, so the host swap always sees the tagged
     * form.
     */
    public String getProtectedLink() {
        return AppHostReplaceUtils.replaceToShareHost(shareLinkWithAssistPlatform());
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isHideTimeline() {
        return hideTimeline;
    }

    public void setHideTimeline(boolean hideTimeline) {
        this.hideTimeline = hideTimeline;
    }

    public String[] getInvitationList() {
        return invitationList;
    }

    public void setInvitationList(String[] invitationList) {
        this.invitationList = invitationList;
    }

    public List<String> getGoodsTagList() {
        return goodsTagList;
    }

    public void setGoodsTagList(List<String> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    public double getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public void setGoodsSellPrice(double goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public double getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(double goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public boolean isShowKnowledgePrice() {
        return showKnowledgePrice;
    }

    public void setShowKnowledgePrice(boolean showKnowledgePrice) {
        this.showKnowledgePrice = showKnowledgePrice;
    }

    public String getSharePosition() {
        return sharePosition;
    }

    public void setSharePosition(String sharePosition) {
        this.sharePosition = sharePosition;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * If the text assistPlatform already appears anywhere in the link, the link is returned as is,
     * so repeated calls never add the parameter twice. Otherwise the link is parsed, the parameter
     * is appended after any existing query, and the rebuilt string is returned. For example, a
     * link ending in ?id=1 becomes ?id=1&assistPlatform= followed by the value. That value depends
     * on AppUtils.isNicoboxApp with BaseApplication.appContext.
     */
    private String shareLinkWithAssistPlatform() {
        if (!link.contains("assistPlatform")) {
            return Uri.parse(link).buildUpon()
                    .appendQueryParameter("assistPlatform", AppUtils.isNicoboxApp(BaseApplication.appContext) ? "nicobox" : "NgmmApp")
                    .build()
                    .toString();
        }
        return link;
    }
}
