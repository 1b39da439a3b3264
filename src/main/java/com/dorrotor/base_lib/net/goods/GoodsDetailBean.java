/*
 * Holds the detail record of one goods item: identifiers, names, prices, stock, sales, category
 * data, the SKU list, pictures, labels, activity data, and nested price and extension beans.
 * Besides plain accessors it derives a few values: the first picture, a jump path built from id
 * and activityId, and boolean tests on status, channel and v. The nested DiscountInfoBean and
 * GoodsExtendsBean have no fields. PriceMap is a non-static inner class, and GoodsSkuBean uses the
 * same type for its own priceMap.
 */
package com.dorrotor.base_lib.net.goods;

import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class GoodsDetailBean {
    private long id;
    private String subName;
    private String name;
    /**
     * Kept as a string, unlike systemTime, which is a long; no parsing between the two happens
     * here.
     */
    private String createTime;
    private long sellPrice;
    private long originalPrice; // 划线价格
    private DiscountInfoBean discountInfo;
    private long appPrice;
    /**
     * postage and savePrice are int, while the other price fields are long, so mixing them in
     * arithmetic widens to long.
     */
    private int postage;
    private String description;
    private int restriction;
    private String category;
    private long categoryId;
    private int savePrice;
    private String categoryName;
    private int sales;
    private String sellerCode;
    private String details;
    private GoodsMallVoBean goodsMallVO;
    private boolean haitaoMall;
    /**
     * Each GoodsSkuBean in this list reuses this class's PriceMap type for its sku-level prices.
     */
    private List<GoodsSkuBean> skus;
    private boolean virtual;
    /**
     * Tested against 2 by isStatusOffShelves and against 4 by isStatusRemoved; any other value
     * matches neither.
     */
    private int status;
    private int stock;

    private int selfFlag;
    /**
     * Stored apart from skus; nothing here checks that it agrees with whether skus is empty.
     */
    private boolean existSku;
    private List<String> pictures;
    private List<GoodsPropVosBean> goodsPropVos;
    private List<GoodsLabelBean> labels;
    private int activityStatus;
    /**
     * getJumpUrl appends this only when it is above 0; a value of 0 or below leaves the path with
     * the id alone.
     */
    private long activityId;
    private int addCart;

    private GoodsExtendsBean goodsExtends;
    private int remindState;
    private long systemTime;
    private int activityJoinUser;
    private PriceMap priceMap;
    private String extension;
    /**
     * Read by isV2, which is true only when this equals 2.
     */
    private int v;
    /**
     * isDistGoods tests this against 3; any other value, including the default 0, gives false.
     */
    private int channel;
    private int activityBuyLimit;//限购数量

    //粉单渠道=3
    public boolean isDistGoods() {
        return channel == 3;
    }
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public GoodsMallVoBean getGoodsMallVO() {
        return goodsMallVO;
    }

    public void setGoodsMallVO(GoodsMallVoBean goodsMallVO) {
        this.goodsMallVO = goodsMallVO;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(int selfFlag) {
        this.selfFlag = selfFlag;
    }

    public boolean isExistSku() {
        return existSku;
    }

    public void setExistSku(boolean existSku) {
        this.existSku = existSku;
    }

    public GoodsExtendsBean getGoodsExtends() {
        return goodsExtends;
    }

    public void setGoodsExtends(GoodsExtendsBean goodsExtends) {
        this.goodsExtends = goodsExtends;
    }

    public int getRemindState() {
        return remindState;
    }

    public void setRemindState(int remindState) {
        this.remindState = remindState;
    }

    public int getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(int savePrice) {
        this.savePrice = savePrice;
    }

    public long getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(long appPrice) {
        this.appPrice = appPrice;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public DiscountInfoBean getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(DiscountInfoBean discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRestriction() {
        return restriction;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isHaitaoMall() {
        return haitaoMall;
    }

    public void setHaitaoMall(boolean haitaoMall) {
        this.haitaoMall = haitaoMall;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityJoinUser() {
        return activityJoinUser;
    }

    public void setActivityJoinUser(int activityJoinUser) {
        this.activityJoinUser = activityJoinUser;
    }

    public int getAddCart() {
        return addCart;
    }

    public void setAddCart(int addCart) {
        this.addCart = addCart;
    }

    public List<GoodsSkuBean> getSkus() {
        return skus;
    }

    public void setSkus(List<GoodsSkuBean> skus) {
        this.skus = skus;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<GoodsPropVosBean> getGoodsPropVos() {
        return goodsPropVos;
    }

    public void setGoodsPropVos(List<GoodsPropVosBean> goodsPropVos) {
        this.goodsPropVos = goodsPropVos;
    }

    public List<GoodsLabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<GoodsLabelBean> labels) {
        this.labels = labels;
    }

    /**
     * Returns the first entry of pictures, or an empty string when CollectionUtils.isEmpty reports
     * the list empty. If the list holds null at index 0, that null is returned.
     */
    public String getPicture0() {
        if (!CollectionUtils.isEmpty(pictures)) {
            return pictures.get(0);
        }
        return "";
    }

    /**
     * Builds the path from id and adds activityId as a second segment only when it is positive.
     * For example, id 123 with activityId 0 gives /goods/123, and with activityId 45 gives
     * /goods/123/45.
     */
    public String getJumpUrl() {
        String url = "/goods/" + id;
        if (activityId > 0) {
            url = url + "/" + activityId;
        }
        return url;
    }

    /**
     * True only for status 2. Status 4 is tested separately by isStatusRemoved, so the two checks
     * never both hold.
     */
    public boolean isStatusOffShelves() {
        return status == 2;
    }

    public boolean isStatusRemoved() {
        return status == 4;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Has no fields, so a parsed discountInfo carries no data beyond being null or non-null.
     */
    public static class DiscountInfoBean {

    }

    /**
     * Also empty; goodsExtends only shows whether an object was set.
     */
    public static class GoodsExtendsBean {

    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public boolean isV2() {
        return v == 2;
    }

    public PriceMap getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(PriceMap priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * Not static, so creating one needs an enclosing GoodsDetailBean instance. Unlike
     * AlgoGoodsRecommendBean.PriceMap, it has no appPrice or originSellPrice.
     */
    public class PriceMap {
        //会员价格
        private long memberPrice;
        //老用户使用价格
        private long oldUserAppPrice;
        //新用户使用价格
        private long newUserAppPrice;
        public long getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(long memberPrice) {
            this.memberPrice = memberPrice;
        }

        public long getOldUserAppPrice() {
            return oldUserAppPrice;
        }

        public void setOldUserAppPrice(long oldUserAppPrice) {
            this.oldUserAppPrice = oldUserAppPrice;
        }

        public long getNewUserAppPrice() {
            return newUserAppPrice;
        }

        public void setNewUserAppPrice(long newUserAppPrice) {
            this.newUserAppPrice = newUserAppPrice;
        }
    }

    public int getActivityBuyLimit() {
        return activityBuyLimit;
    }

    public void setActivityBuyLimit(int activityBuyLimit) {
        this.activityBuyLimit = activityBuyLimit;
    }
}
