/*
 * Models one goods record and its nested parts: long top-level prices, a price map, a discount
 * block, SKU rows and property groups, each bound by field name, with the discount entry mapped
 * from the key "3" through Gson's SerializedName. Most members are plain accessors; three compute
 * a result. isDistGoods compares channel with 3, getOriginSellPrice reads the nested price map and
 * falls back to -1 when it is absent, and showVideoTag parses the extension JSON text through
 * JSONUtils into the inner Extension type and checks its videoUrl. Nested objects and lists stay
 * null when never set, so readers must check them.
 */
package com.dorrotor.base_lib.net.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorrotor.base_lib.utils.JSONUtils;

import java.util.List;

public class DailyNewGoods {

    private long id;
    private String subName;
    private String name;
    private int restriction;
    private String category;
    private long categoryId;
    /**
     * GoodsMallVOBean declares no fields, so this object carries presence only; nothing inside it
     * can be read.
     */
    private GoodsMallVOBean goodsMallVO;
    /**
     * Read by isDistGoods, where only the value 3 yields true.
     */
    private int channel;
    private boolean haitaoMall;
    private int status;
    private String sellerCode;
    private int stock;
    private int selfFlag;
    /**
     * existSku is a stored flag and is not checked against the skus list, which may be null or
     * empty either way.
     */
    private boolean existSku;
    private int sales;
    /**
     * Top-level prices are long while the matching SKU fields are int, so moving a value from here
     * into a SkusBean needs a narrowing cast.
     */
    private long appPrice;
    private int postage;
    /**
     * Null when never set; when present, its campaign data sits behind get_$3().
     */
    private DiscountInfoBean discountInfo;
    private String createTime;
    private String details;
    private PriceMapBean priceMap;
    private String description;
    /**
     * Like goodsMallVO, its type has no fields, so only presence survives.
     */
    private GoodsExtendsBean goodsExtends;
    private long systemTime;
    private long sellPrice;
    /**
     * savePrice is stored, not computed; nothing here derives it from sellPrice and originalPrice.
     */
    private long savePrice;
    private boolean virtual;
    /**
     * originalPrice is independent of priceMap.originSellPrice; getOriginSellPrice reads only the
     * latter.
     */
    private long originalPrice;
    /**
     * Raw JSON text, not a parsed object; showVideoTag reparses it on every call, so cache the
     * result if it is read in a loop.
     */
    private String extension;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public List<GoodsPropVosBean> getGoodsPropVos() {
        return goodsPropVos;
    }

    public void setGoodsPropVos(List<GoodsPropVosBean> goodsPropVos) {
        this.goodsPropVos = goodsPropVos;
    }

    /**
     * Declared after their accessors; placement does not matter, since binding goes by field name.
     * Each list is null, not empty, until set.
     */
    private List<String> pictures;
    private List<SkusBean> skus;
    private List<GoodsPropVosBean> goodsPropVos;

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

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * 是否是分销商品
     */
    public boolean isDistGoods() {
        // Example: channel 3 returns true; 0, the default, and every other value return false.
        return channel == 3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PriceMapBean getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(PriceMapBean priceMap) {
        this.priceMap = priceMap;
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

    /**
     * Held apart from category and categoryId; no member keeps the three in step.
     */
    private String categoryName;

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

    public GoodsMallVOBean getGoodsMallVO() {
        return goodsMallVO;
    }

    public void setGoodsMallVO(GoodsMallVOBean goodsMallVO) {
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

    public long getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(long savePrice) {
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

    public static class GoodsMallVOBean {
    }

    /**
     * Only the key "3" has a field here; a Java field cannot be named 3, hence the _$3 name paired
     * with SerializedName.
     */
    public static class DiscountInfoBean {

        // 服务端以 "3" 为键下发活动信息
        @SerializedName("3")
        private _$3Bean _$3;

        /**
         * Returns null when the key "3" was absent, so check before reading campaign fields.
         */
        public _$3Bean get_$3() {
            return _$3;
        }

        public void set_$3(_$3Bean bean) {
            this._$3 = bean;
        }

        /**
         * campaignId is a primitive int, so a missing id reads as 0, while the three strings read
         * as null.
         */
        public static class _$3Bean {

            private String campaignGuide;
            private int campaignId;
            private String rulesDesc;
            private String campaignLink;

            public String getCampaignGuide() {
                return campaignGuide;
            }

            public void setCampaignGuide(String campaignGuide) {
                this.campaignGuide = campaignGuide;
            }

            public int getCampaignId() {
                return campaignId;
            }

            public void setCampaignId(int campaignId) {
                this.campaignId = campaignId;
            }

            public String getRulesDesc() {
                return rulesDesc;
            }

            public void setRulesDesc(String rulesDesc) {
                this.rulesDesc = rulesDesc;
            }

            public String getCampaignLink() {
                return campaignLink;
            }

            public void setCampaignLink(String campaignLink) {
                this.campaignLink = campaignLink;
            }
        }
    }

    /**
     * Inside this file only originSellPrice is read, by getOriginSellPrice; the new-user, old-user
     * and member prices are passed through untouched.
     */
    public static class PriceMapBean {

        private long appPrice;
        private long memberPrice;
        private long newUserAppPrice;
        private long oldUserAppPrice;
        private long originSellPrice;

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

    public static class GoodsExtendsBean {
    }
    /**
     * SKU row: ids, stock, sales and prices are int here, unlike the long values on the outer
     * goods, and goodsId is held separately from the outer id with nothing keeping them equal.
     */
    public static class SkusBean {

        private int id;
        private String optionCode;
        private int price;
        private int stock;
        private int goodsId;
        private int sales;
        private String sellerCode;
        /**
         * PriceMapBeanX is its own type with only the two user prices, so other price keys at SKU
         * level have no field to land in.
         */
        private PriceMapBeanX priceMap;
        private int inclusiveTax;
        private int appPrice;
        private int taxLevel;
        private SkusExtendsBean skusExtends;

        public SkusExtendsBean getSkusExtends() {
            return skusExtends;
        }

        public void setSkusExtends(SkusExtendsBean skusExtends) {
            this.skusExtends = skusExtends;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getInclusiveTax() {
            return inclusiveTax;
        }

        public void setInclusiveTax(int inclusiveTax) {
            this.inclusiveTax = inclusiveTax;
        }


        public PriceMapBeanX getPriceMap() {
            return priceMap;
        }

        public void setPriceMap(PriceMapBeanX priceMap) {
            this.priceMap = priceMap;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getAppPrice() {
            return appPrice;
        }

        public void setAppPrice(int appPrice) {
            this.appPrice = appPrice;
        }

        public String getSellerCode() {
            return sellerCode;
        }

        public void setSellerCode(String sellerCode) {
            this.sellerCode = sellerCode;
        }

        public int getTaxLevel() {
            return taxLevel;
        }

        public void setTaxLevel(int taxLevel) {
            this.taxLevel = taxLevel;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public void setOptionCode(String optionCode) {
            this.optionCode = optionCode;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public static class SkusExtendsBean {
        }

        /**
         * Unset prices read as 0, the same as a real price of 0.
         */
        public static class PriceMapBeanX {
            private int oldUserAppPrice;
            private int newUserAppPrice;

            public int getOldUserAppPrice() {
                return oldUserAppPrice;
            }

            public void setOldUserAppPrice(int oldUserAppPrice) {
                this.oldUserAppPrice = oldUserAppPrice;
            }

            public int getNewUserAppPrice() {
                return newUserAppPrice;
            }

            public void setNewUserAppPrice(int newUserAppPrice) {
                this.newUserAppPrice = newUserAppPrice;
            }
        }
    }

    /**
     * One property group: propOrderNo is stored as given and nothing here sorts by it, and
     * optionNames stays null until set.
     */
    public static class GoodsPropVosBean {

        private int propOrderNo;
        private String propName;
        private List<String> optionNames;

        public int getPropOrderNo() {
            return propOrderNo;
        }

        public void setPropOrderNo(int propOrderNo) {
            this.propOrderNo = propOrderNo;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public List<String> getOptionNames() {
            return optionNames;
        }

        public void setOptionNames(List<String> optionNames) {
            this.optionNames = optionNames;
        }

    }


    /**
     * 获取原价, 无价格信息时返回 -1
     */
    public long getOriginSellPrice() {
        // A null priceMap is the only case that yields -1; example: priceMap absent gives -1,
        // priceMap with originSellPrice 0 gives 0, and with 12900 gives 12900.
        if(priceMap != null) {
            return priceMap.getOriginSellPrice();
        }
        return -1;
    }

    // extension 为 JSON 字符串, 其中带有 videoUrl 时显示视频标签
    public boolean showVideoTag() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the parser.
        if(TextUtils.isEmpty(extension)) {
            return false;
        }
        // ext may come back null, which the next line treats as no video.
        Extension ext = JSONUtils.parseObject(extension, Extension.class);
        // Example: {"videoUrl":"a.mp4"} gives true; {"videoUrl":""} or {} gives false, since an
        // empty or missing URL fails the second check.
        return (ext != null && !TextUtils.isEmpty(ext.getVideoUrl()));
    }

    /**
     * Parse target for extension in showVideoTag; videoUrl is its one field, so other keys in that
     * JSON are not kept.
     */
    public class Extension {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
