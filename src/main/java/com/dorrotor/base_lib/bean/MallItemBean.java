/*
 * Describes one goods item: prices, stock, sales, pictures and text, plus activity, test,
 * member-price and tracking data. Thirteen fields, including status, are public and also have
 * getters and setters; the rest are private. Two values are derived rather than stored:
 * isActivityGoods from activityId, and getOriginSellPrice from priceMap. toJsonString serializes
 * the whole object with Gson, and the class also implements Serializable.
 */
package com.dorrotor.base_lib.bean;

import com.google.gson.Gson;
import com.dorrotor.base_lib.common.adapter.BaseBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;

import java.io.Serializable;
import java.util.List;

public class MallItemBean extends BaseBean implements Serializable {
    public long originalPrice;//原价
    public boolean hasFreeGifts;//是否有赠品
    public long sellPrice;//售价
    public String[] pictures;//图片地址
    public int sales;//销量
    public String url;//url
    public long appPrice;//运营价格
    public boolean haitao;//是否海淘
    public String name;//商品的名字
    public long id;//id
    public long stock;//库存
    public String introduction;//商品简介

    /**
     * testStatus and testId are boxed, so they are null until set. Unboxing a null getter result
     * into int or long throws NullPointerException.
     */
    private Integer testStatus;//商品参与测试状态

    private Long testId;//测试id


    /**
     * status is public but is not set by the full constructor, so it stays 0 unless assigned.
     */
    public long status;
    private long activityId;
    /**
     * Typed as MicroGoodsBean.PriceMap, a different class from the PriceMap nested below.
     */
    private MicroGoodsBean.PriceMap priceMap; // 价格中台返回数据结构
    private int activityPriceType;
    /**
     * Inside this class the name MemberPrice resolves to the nested MallItemBean.MemberPrice, not
     * the top-level bean of the same name in this package. Its fields are therefore memberPrice,
     * memberDiscount and memberDiscountPrice.
     */
    private MemberPrice memberPrice; // 会员价格

    private List<String> tagList;

    public MallItemBean(){}

    /**
     * Sets the twelve listed public fields. Every other field keeps its default, 0 or null. The
     * pictures array is stored as passed, so later changes to that array show through this bean.
     */
    public MallItemBean(long originalPrice, boolean hasFreeGifts, long sellPrice, String[] pictures, int sales, String url, long appPrice, boolean haitao, String name, long id, long stock,String introduction) {
        this.originalPrice = originalPrice;
        this.hasFreeGifts = hasFreeGifts;
        this.sellPrice = sellPrice;
        this.pictures = pictures;
        this.sales = sales;
        this.url = url;
        this.appPrice = appPrice;
        this.haitao = haitao;
        this.name = name;
        this.id = id;
        this.stock = stock;
        this.introduction = introduction;
    }


    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isHasFreeGifts() {
        return hasFreeGifts;
    }

    public void setHasFreeGifts(boolean hasFreeGifts) {
        this.hasFreeGifts = hasFreeGifts;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String[] getPictures() {
        return pictures;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(long appPrice) {
        this.appPrice = appPrice;
    }

    public boolean isHaitao() {
        return haitao;
    }

    public void setHaitao(boolean haitao) {
        this.haitao = haitao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(Integer testStatus) {
        this.testStatus = testStatus;
    }

    public Long getTestId() {
        return testId;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public MicroGoodsBean.PriceMap getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(MicroGoodsBean.PriceMap priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * activityId defaults to 0, so a bean whose activityId was never set returns false. For
     * example, 1205 gives true, while 0 or -3 gives false.
     */
    public boolean isActivityGoods() {
        return activityId > 0;
    }

    /**
     * -1 marks a missing priceMap and keeps it apart from a real price of 0. A null priceMap gives
     * -1, and a priceMap holding 0 gives 0.
     */
    public long getOriginSellPrice() {
        return priceMap != null ? priceMap.getOriginSellPrice() : -1;
    }

    public int getActivityPriceType() {
        return activityPriceType;
    }

    public void setActivityPriceType(int activityPriceType) {
        this.activityPriceType = activityPriceType;
    }

    public MemberPrice getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(MemberPrice memberPrice) {
        this.memberPrice = memberPrice;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * Gson writes every non-static, non-transient field, including private ones and those
     * inherited from BaseBean, and by default leaves out null fields. A new Gson instance is made
     * on each call.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /**
     * Plain holder of three long prices with getters and setters; nothing here relates them to
     * each other.
     */
    public static class PriceMap {
        private long originSellPrice; // 中台商品原售价
        private long newUserAppPrice; // 新人专享价
        private long oldUserAppPrice; // 错过价

        public long getNewUserAppPrice() {
            return newUserAppPrice;
        }

        public void setNewUserAppPrice(long newUserAppPrice) {
            this.newUserAppPrice = newUserAppPrice;
        }

        public long getOldUserAppPrice() {
            return oldUserAppPrice;
        }

        public void setOldUserAppPrice(long oldUserAppPrice) {
            this.oldUserAppPrice = oldUserAppPrice;
        }

        public long getOriginSellPrice() {
            return originSellPrice;
        }

        public void setOriginSellPrice(long originSellPrice) {
            this.originSellPrice = originSellPrice;
        }
    }

    /**
     * Serializable like its outer class, it holds three long amounts with no checks or derived
     * values.
     */
    public static class MemberPrice implements Serializable {
        private long memberPrice;
        private long memberDiscount;
        private long memberDiscountPrice;

        public long getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(long memberPrice) {
            this.memberPrice = memberPrice;
        }

        public long getMemberDiscount() {
            return memberDiscount;
        }

        public void setMemberDiscount(long memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public long getMemberDiscountPrice() {
            return memberDiscountPrice;
        }

        public void setMemberDiscountPrice(long memberDiscountPrice) {
            this.memberDiscountPrice = memberDiscountPrice;
        }
    }

    private String requestId;
    private String opsRequestMisc;

    //请求命中的策略ID
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public String getRequestId() {
        return requestId;
    }

    //分析打点用的opsRequestMisc
    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }
    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }

}
