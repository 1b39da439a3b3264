/*
 * Describes one recommended goods item with names, pictures, several price fields, stock values,
 * an activity id, and nested price and group-buy data. Two values are derived rather than stored.
 * getOriginSellPrice reads from the nested PriceMap or falls back to -1. showVideoTag parses the
 * extension JSON string through JSONUtils into an Extension object and checks its videoUrl. The
 * extension string is parsed again on every showVideoTag call, because no parsed result is kept.
 */
package com.dorrotor.base_lib.net.goods;

import android.text.TextUtils;

import com.dorrotor.base_lib.utils.JSONUtils;

import java.util.List;

public class AlgoGoodsRecommendBean {
    private long goodsId;
    private String subName;
    private String name;
    private List<String> pictures;
    private long sellPrice;
    private int syncStock;
    private int stock;
    private long appPrice;
    private long activityId;
    private String bgImage;
    private long originalPrice; // 划线价格
    private Integer testStatus; // 是否使用 AB 实验返回的数据, 如果返回 null 表示没有使用
    /**
     * A boxed Long like testStatus, so a missing id stays null instead of becoming 0; code that
     * unboxes getTestId must check for null first.
     */
    private Long testId; // 实验 ID
    /**
     * Raw JSON text; within this class, only showVideoTag parses it.
     */
    private String extension;

    //老用户使用价格
    private long oldUserAppPrice;
    /**
     * May be null; getOriginSellPrice checks for that before reading it, but getPriceMap hands it
     * back unchecked.
     */
    private PriceMap priceMap;
    private long algoId;
    /**
     * Its getter and setter sit after the nested types at the end of the class. GroupBuyEntity
     * keeps its prices as int, while the outer class uses long.
     */
    private GroupBuyEntity groupBuyEntity;
    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getOldUserAppPrice() {
        return oldUserAppPrice;
    }

    public void setOldUserAppPrice(long oldUserAppPrice) {
        this.oldUserAppPrice = oldUserAppPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getSyncStock() {
        return syncStock;
    }

    public void setSyncStock(int syncStock) {
        this.syncStock = syncStock;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(long appPrice) {
        this.appPrice = appPrice;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public PriceMap getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(PriceMap priceMap) {
        this.priceMap = priceMap;
    }

    public long getAlgoId() {
        return algoId;
    }

    public void setAlgoId(long algoId) {
        this.algoId = algoId;
    }

    /**
     * Static, so it can be created without an enclosing AlgoGoodsRecommendBean. Its appPrice is
     * separate from the outer appPrice field, and nothing here keeps the two equal.
     */
    public static class PriceMap {
        private long memberPrice;
        private long appPrice;
        private long originSellPrice;

        public long getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(long memberPrice) {
            this.memberPrice = memberPrice;
        }

        public long getAppPrice() {
            return appPrice;
        }

        public void setAppPrice(long appPrice) {
            this.appPrice = appPrice;
        }

        public long getOriginSellPrice() {
            return originSellPrice;
        }

        public void setOriginSellPrice(long originSellPrice) {
            this.originSellPrice = originSellPrice;
        }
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

    /**
     * Returns -1 when priceMap is null, so callers can tell a missing map from a real price. A map
     * that is present but has no originSellPrice still yields 0. For example, a null priceMap
     * gives -1, and a map holding 2999 gives 2999.
     */
    public long getOriginSellPrice() {
        if (priceMap != null) {
            return priceMap.getOriginSellPrice();
        }
        return -1;
    }

    /**
     * Returns true only when extension is non-empty, parses to a non-null Extension, and that
     * object has a non-empty videoUrl. A null or empty extension returns false before any parsing.
     * A null result from parseObject also gives false, and so does an Extension whose videoUrl is
     * empty.
     */
    public boolean showVideoTag() {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        Extension obj = JSONUtils.parseObject(extension, Extension.class);
        return obj != null && !TextUtils.isEmpty(obj.videoUrl);
    }

    /**
     * Holds the fields read from the extension JSON; showVideoTag uses only videoUrl.
     */
    public class Extension {
        private int channel;
        private String videoUrl;
        private String taxFree;

        public String getTaxFree() {
            return taxFree;
        }

        public void setTaxFree(String taxFree) {
            this.taxFree = taxFree;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }
    }

    /**
     * Static holder for a sku id with its group price and sell price, all stored as int.
     */
    public static class GroupBuyEntity{
        private int skuId;
        private int groupPrice;
        private int sellPrice;

        public int getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(int groupPrice) {
            this.groupPrice = groupPrice;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
    public GroupBuyEntity getGroupBuyEntity() {
        return groupBuyEntity;
    }

    public void setGroupBuyEntity(GroupBuyEntity groupBuyEntity) {
        this.groupBuyEntity = groupBuyEntity;
    }
}
