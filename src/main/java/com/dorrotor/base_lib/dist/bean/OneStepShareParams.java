/*
 * Carries everything one share needs across to the one-step share page. It is Serializable so it
 * can travel as an intent extra. The fields are plain properties, except for two rules: goodsType
 * is fixed at construction, and setLink records the first link it is given in protectedLink.
 * sellPrice, originPrice and free have no setter here, so an object built by the constructor keeps
 * 0, 0 and false for them.
 */
package com.dorrotor.base_lib.dist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the one-step share page ("/dist/oneStepShare", extra shareParams) shares: the link, its
 * texts and image, and the goods it is about. goodsType: 1 goods, 2 course, 3/4 math (4 game).
 */
public class OneStepShareParams implements Serializable {

    /**
     * Has no setter, so changing the kind of goods means building a new object.
     */
    private int goodsType;

    private String title;

    private String desc;

    /**
     * 分享落地页; replaced by the short link once it is generated
     */
    private String link;

    /**
     * The first link set, kept when link is replaced by the short link
     */
    private String protectedLink;

    private String imgUrl;

    private String sharePosition;

    private long goodsId;

    private String goodsName;

    /**
     * Two price pairs exist side by side: these doubles for the goods, and the long sellPrice and
     * originPrice counted in the smallest currency unit. Nothing here converts between them.
     */
    private double goodsOriginPrice;

    private double goodsSellePrice;

    /**
     * setGoodsTagList stores the caller's list, not a copy, so later changes to it show up here.
     */
    private List<String> goodsTagList;

    /**
     * 知识商品价格，单位分
     */
    private long sellPrice;

    private long originPrice;

    private boolean free;

    /**
     * 小程序分享
     */
    private String appId;

    private String path;

    private String dataUrl;

    /**
     * Only goodsType is set. Every other field starts as null, 0 or false until its setter runs.
     */
    public OneStepShareParams(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        // protectedLink is captured only while it is still null. After setLink("a") and then
        // setLink("b"), protectedLink is "a" and link is "b". A first call with null leaves
        // protectedLink null, so the next non-null link is the one kept.
        if (protectedLink == null) {
            protectedLink = link;
        }
        this.link = link;
    }

    public String getProtectedLink() {
        // Returns null until setLink has been called with a non-null value.
        return protectedLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public double getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(double goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public double getGoodsSellePrice() {
        return goodsSellePrice;
    }

    public void setGoodsSellePrice(double goodsSellePrice) {
        this.goodsSellePrice = goodsSellePrice;
    }

    public List<String> getGoodsTagList() {
        return goodsTagList;
    }

    public void setGoodsTagList(List<String> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public boolean isFree() {
        return free;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
