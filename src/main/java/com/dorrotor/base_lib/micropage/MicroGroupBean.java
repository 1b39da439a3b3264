/*
 * Holds one group-buy item on a micro page, with its own labels, prices and activity id, filled
 * through setters and read through getters. The group price and the origin sell price come from
 * nested objects: getGroupV2Price reads the shared MicroGoodsBean.GroupBuyEntity and
 * getOriginSellPrice reads the local PriceMapBean, and each returns -1 when its object is null.
 * buildUrl builds the goods link from the id field rather than goodsId, and adds a fixed
 * componentName query parameter.
 */
package com.dorrotor.base_lib.micropage;

import com.dorrotor.base_lib.constant.AppUrlAddress;

/**
 * 拼团node
 */

public class MicroGroupBean implements IMicroNodeBean{
    //图
    private String image;

    private String extension;
    private long microPageDataId;

    private String priceIcon;

    private long originalPrice;

    private long goodsId;

    private String topLabel;

    private String title1;

    private String title2;

    private String markImage;

    private long sellPrice;

    private int listType;

    private long bargainGroupbuyActivityId;

    private int status;

    private String _t;

    private int skuTaxFree;

    private String bottomLabel;

    private long groupBuyPrice;

    /**
     * buildUrl uses this value as the path segment of the goods link; goodsId is stored separately
     * and plays no part there.
     */
    private long id;

    private int stock;

    private int activityStatus;

    /**
     * Reuses the nested type from MicroGoodsBean, so both beans share one group-buy shape.
     */
    private MicroGoodsBean.GroupBuyEntity groupBuyEntity;

    /**
     * Unlike MicroGoodsBean.PriceMap, this variant holds int prices and has no appPrice.
     */
    private PriceMapBean priceMap;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getMicroPageDataId() {
        return microPageDataId;
    }

    public void setMicroPageDataId(long microPageDataId) {
        this.microPageDataId = microPageDataId;
    }

    public String getPriceIcon() {
        return priceIcon;
    }

    public void setPriceIcon(String priceIcon) {
        this.priceIcon = priceIcon;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getTopLabel() {
        return topLabel;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getMarkImage() {
        return markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public long getBargainGroupbuyActivityId() {
        return bargainGroupbuyActivityId;
    }

    public void setBargainGroupbuyActivityId(long bargainGroupbuyActivityId) {
        this.bargainGroupbuyActivityId = bargainGroupbuyActivityId;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public int getSkuTaxFree() {
        return skuTaxFree;
    }

    public void setSkuTaxFree(int skuTaxFree) {
        this.skuTaxFree = skuTaxFree;
    }

    public String getBottomLabel() {
        return bottomLabel;
    }

    public void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
    }

    public long getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setGroupBuyPrice(long groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public MicroGoodsBean.GroupBuyEntity getGroupBuyEntity() {
        return groupBuyEntity;
    }


    /**
     * Widens the int groupPrice to long; -1 means no group-buy entity was set, while an entity
     * whose price was never set yields 0.
     */
    public long getGroupV2Price(){
        if (groupBuyEntity != null) return groupBuyEntity.getGroupPrice();
        return -1;
    }

    public void setGroupBuyEntity(MicroGoodsBean.GroupBuyEntity groupBuyEntity) {
        this.groupBuyEntity = groupBuyEntity;
    }

    public PriceMapBean getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(PriceMapBean priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * Prices held as int; of these, the outer class reads only originSellPrice.
     */
    public static class PriceMapBean {
        private int oldUserAppPrice;
        private int memberPrice;
        private int originSellPrice;
        private int newUserAppPrice;

        public int getOldUserAppPrice() {
            return oldUserAppPrice;
        }

        public void setOldUserAppPrice(int oldUserAppPrice) {
            this.oldUserAppPrice = oldUserAppPrice;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getOriginSellPrice() {
            return originSellPrice;
        }

        public void setOriginSellPrice(int originSellPrice) {
            this.originSellPrice = originSellPrice;
        }

        public int getNewUserAppPrice() {
            return newUserAppPrice;
        }

        public void setNewUserAppPrice(int newUserAppPrice) {
            this.newUserAppPrice = newUserAppPrice;
        }
    }

    /**
     * Widens the int value to long, matching the return type of MicroGoodsBean.getOriginSellPrice;
     * -1 stands for a missing PriceMapBean.
     */
    public long getOriginSellPrice() {
        if (priceMap != null) return priceMap.getOriginSellPrice();
        return -1;
    }

    /**
     * Concatenates the host prefix, goods/, the id and the fixed query
     * componentName=groupbuyBargin-list, so id 7 gives host +
     * goods/7?componentName=groupbuyBargin-list. Neither goodsId nor the bargain activity id
     * enters the link.
     */
    @Override
    public String buildUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append(AppUrlAddress.getAppHostUrl())
                .append("goods")
                .append("/")
                .append(this.getId())
                .append("?componentName=groupbuyBargin-list").toString();
    }
}
