/*
 * Holds one goods item shown on a micro page, filled through its setters and read by display code
 * through getters and derived checks. Several checks turn raw fields into display state: stock at
 * or below zero means sold out, status codes 2, 4 and 0 mean off shelf, removed and no value, and
 * a positive activityId or an activityJoinUser of 1 marks an activity item. The extension field
 * holds JSON text that isTaxFreeBoolean, showVideoTag and isDistGoods each parse again into the
 * nested Extension class on every call. Price helpers read the nested PriceMap and GroupBuyEntity
 * and return -1 when that object is absent, and buildUrl builds the goods link from the goods and
 * activity ids.
 */
package com.dorrotor.base_lib.micropage;

import android.text.TextUtils;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;

import java.util.List;

public class MicroGoodsBean implements IMicroNodeBean{

    private boolean virtual;
    // 微页面商品表id
    private int microPageDataId;
    // 原价
    private long originalPrice;
    // 商品id
    private long goodsId;
    // 商品专属标记图片
    private String markImage;
    // 优惠后的实际售价
    private long sellPrice;

    // 背景图
    private String bgImage;

    // 节点已参加秒杀/拼团 活动id
    private long activityId;
    // 秒杀/拼团 活动状态，-1 未初始化
    private int activityStatus = -1;
    //节点是新客秒杀/团活动(0不是,1是)
    private int activityJoinUser = -1;
    // 组件ID
    private int id;

    //是否使用新刻度时间限购
    private Boolean isTimeLimitV2 = false;

    // 库存
    private int stock;
    // 商品图
    private String image;
    private String priceIcon;
    // 主标题
    private String title1;
    // 月龄
    private String forAge;
    private String title2;
    private String title3;
    // 购物车加车按钮开关值
    private int addCart;
    private String leftLabel;
    private String rightLabel;
    private String title4;

    private long appPrice;
    // 埋点追踪id
    private String _t;
    // 上架时间
    private long onsale_time;
    //旧用户的售价
    private long oldUserAppPrice;


    private String name;
    // 2 下架，4 移除
    private int status;

    // 商品图片
    private List<String> pictures;

    // 拼团信息
    private GroupBuyEntity groupBuyEntity;
    /**
     * Raw JSON text rather than a parsed object; it is parsed into Extension on each call of
     * isTaxFreeBoolean, showVideoTag and isDistGoods, so a new value set here takes effect on the
     * next call.
     */
    private String extension;
    /**
     * A value of 1 makes isTaxFreeBoolean return true without looking at extension at all.
     */
    private int skuTaxFree;
    /**
     * Source of the origin sell and member prices; when it is null, those getters return -1.
     */
    private PriceMap priceMap;

    /**
     * These three are boxed types, so unlike the primitive fields they can hold null when never
     * set.
     */
    private Integer testStatus;
    private Long testId;
    private Long algoId;

    /**
     * Checks the SKU flag first, then falls back to the taxFree string inside extension, which
     * must equal "1" exactly. For example, skuTaxFree 0 with an extension whose taxFree is "1"
     * gives true, while a null extension or a null parse result gives false. Only null is skipped
     * before parsing; an empty string is still handed to the parser, unlike in showVideoTag and
     * isDistGoods.
     */
    public boolean isTaxFreeBoolean() {
        if (skuTaxFree == 1) return true;
        if (extension == null) return false;
        Extension ext = JSONUtils.parseObject(extension, Extension.class);
        return ext != null && "1".equals(ext.getTaxFree());
    }

    /**
     * True only when extension is non-empty, parses to a non-null Extension, and that object
     * carries a non-empty videoUrl.
     */
    public boolean showVideoTag() {
        if (TextUtils.isEmpty(extension)) return false;
        Extension ext = JSONUtils.parseObject(extension, Extension.class);
        return ext != null && !TextUtils.isEmpty(ext.getVideoUrl());
    }

    /**
     * Either a joined seckill or group activity (activityId above zero) or a new-customer activity
     * (activityJoinUser of 1) is enough; with the defaults 0 and -1 the result is false.
     */
    public boolean isActivityGoods() {
        return activityId > 0 || activityJoinUser == 1;
    }

    /**
     * -1 marks that no PriceMap was set, so callers can tell a missing price from a real one; a
     * PriceMap whose field was never set returns 0 instead.
     */
    public long getOriginSellPrice() {
        if (priceMap != null) return priceMap.getOriginSellPrice();
        return -1;
    }

    public long getMemberPrice() {
        if (priceMap != null) return priceMap.getMemberPrice();
        return -1;
    }
    /**
     * Widens the int group price from GroupBuyEntity to long, and returns -1 when there is no
     * group-buy entity.
     */
    public long getGroupPrice() {
        if (groupBuyEntity != null) return groupBuyEntity.getGroupPrice();
        return -1;
    }

    /**
     * Zero and negative stock both count as sold out, so a stock of 0 already shows the sold-out
     * state.
     */
    public boolean needShowSoldOut() {
        return stock <= 0;
    }

    public boolean isStatusOffShelves() {
        return status == 2;
    }

    public boolean isStatusRemoved() {
        return status == 4;
    }

    /**
     * 0 is also the default of the int status, so an item whose status was never set reads as
     * having no value.
     */
    public boolean isStatusNoValue() {
        return status == 0;
    }

    /**
     * Shape that the extension JSON is parsed into; taxFree is compared as a string, and a channel
     * of 3 is what isDistGoods looks for.
     */
    public class Extension {
        private String taxFree;
        private String videoUrl;
        private int channel;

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
     * Price variants held as long; of these, the outer class's getters read only originSellPrice
     * and memberPrice.
     */
    public static class PriceMap{
        private long oldUserAppPrice;
        private long memberPrice;
        private long appPrice;
        private long originSellPrice;
        private long newUserAppPrice;

        public void setOldUserAppPrice(long oldUserAppPrice) {
            this.oldUserAppPrice = oldUserAppPrice;
        }

        public long getOldUserAppPrice() {
            return oldUserAppPrice;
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

        public long getNewUserAppPrice() {
            return newUserAppPrice;
        }

        public void setNewUserAppPrice(long newUserAppPrice) {
            this.newUserAppPrice = newUserAppPrice;
        }
    }


    /**
     * Group-buy prices held as int; MicroGroupBean reuses this type too, and the outer
     * getGroupPrice widens groupPrice to long.
     */
    public static class GroupBuyEntity{

        private int groupPrice;
        private int sellPrice;
        private int skuId;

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

    public int getAddCart() {
        return addCart;
    }

    public void setAddCart(int addCart) {
        this.addCart = addCart;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public int getMicroPageDataId() {
        return microPageDataId;
    }

    public void setMicroPageDataId(int microPageDataId) {
        this.microPageDataId = microPageDataId;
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

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPriceIcon() {
        return priceIcon;
    }

    public void setPriceIcon(String priceIcon) {
        this.priceIcon = priceIcon;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getForAge() {
        return forAge;
    }

    public void setForAge(String forAge) {
        this.forAge = forAge;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getTitle4() {
        return title4;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    public long getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(long appPrice) {
        this.appPrice = appPrice;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public long getOnsale_time() {
        return onsale_time;
    }

    public void setOnsale_time(long onsale_time) {
        this.onsale_time = onsale_time;
    }

    public long getOldUserAppPrice() {
        return oldUserAppPrice;
    }

    public void setOldUserAppPrice(long oldUserAppPrice) {
        this.oldUserAppPrice = oldUserAppPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    private String subName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public int getActivityJoinUser() {
        return activityJoinUser;
    }

    public void setActivityJoinUser(int activityJoinUser) {
        this.activityJoinUser = activityJoinUser;
    }

    public GroupBuyEntity getGroupBuyEntity() {
        return groupBuyEntity;
    }

    public void setGroupBuyEntity(GroupBuyEntity groupBuyEntity) {
        this.groupBuyEntity = groupBuyEntity;
    }

    /**
     * Parses extension and returns true only for a channel of 3. An empty extension or a null
     * parse result gives false, and so does a channel that was never set, since it stays 0.
     */
    public boolean isDistGoods() {
        if (TextUtils.isEmpty(extension)) return false;
        Extension ext = JSONUtils.parseObject(extension, Extension.class);
        return ext != null && ext.getChannel() == 3;
    }

    public PriceMap getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(PriceMap priceMap) {
        this.priceMap = priceMap;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getSkuTaxFree() {
        return skuTaxFree;
    }

    public void setSkuTaxFree(int skuTaxFree) {
        this.skuTaxFree = skuTaxFree;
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

    public Long getAlgoId() {
        return algoId;
    }

    public void setAlgoId(Long algoId) {
        this.algoId = algoId;
    }

    /**
     * 是否新用户活动商品
     */
    public boolean isNewUserActivity() {
        // Same test as isNewUser, so the -1 default gives false.
        return activityJoinUser == 1;
    }

    /**
     * Starts from the host prefix plus goods/ and the goods id, and appends the activity id as
     * another path segment only when isTimeLimitV2 is false and activityId is positive. For
     * example, goods 12 with activity 34 yields host + goods/12/34, but with isTimeLimitV2 true
     * the link stays host + goods/12.
     */
    @Override
    public String buildUrl() {
        String url = AppUrlAddress.getAppHostUrl() + "goods/" + getGoodsId();
        if (isTimeLimitV2 || getActivityId() <= 0)
            return url;
        else
            return url + "/" + getActivityId();
    }

    /**
     * 是否有左标签或右标签
     */
    public boolean hasLeftRightLabel(){
        // Either side being non-empty is enough; null and empty strings both count as missing.
        return !TextUtils.isEmpty(getLeftLabel())||!TextUtils.isEmpty(getRightLabel());
    }

    /**
     * 获取页面显示的商品图，优先使用微页面配置的商品图，后配置为空，则使用商品原始第一张图作为兜底图
     */
    public String getGoodsImageUrl(){
        if (!TextUtils.isEmpty(getImage())){
            return getImage();
        }
        if (!CollectionUtils.isEmpty(getPictures())) {
            return getPictures().get(0);
        }
        // Returns an empty string rather than null when neither the configured image nor any
        // picture is set, so callers always get a non-null value.
        return "";
    }

    /**
     * Needs a positive activityId and an onsale_time later than the device clock from
     * System.currentTimeMillis, so onsale_time is compared as epoch milliseconds; once that moment
     * passes, the reminder turns off by itself.
     */
    public boolean showSaleReminder(){
        return getActivityId() > 0 && getOnsale_time() > System.currentTimeMillis();
    }

    /**
     * 是否是新用户活动商品
     */
    public boolean isNewUser() {
        return activityJoinUser == 1;
    }

    public void setTimeLimitV2(Boolean isTimeLimitV2) {
        this.isTimeLimitV2 = isTimeLimitV2;
    }

    public Boolean getTimeLimitV2() {
        return isTimeLimitV2;
    }


    @Override
    public String toString() {
        return "MicroGoodsBean{" +
                "virtual=" + virtual +
                ", microPageDataId=" + microPageDataId +
                ", originalPrice=" + originalPrice +
                ", goodsId=" + goodsId +
                ", markImage='" + markImage + '\'' +
                ", sellPrice=" + sellPrice +
                ", bgImage='" + bgImage + '\'' +
                ", activityId=" + activityId +
                ", activityStatus=" + activityStatus +
                ", id=" + id +
                ", stock=" + stock +
                ", image='" + image + '\'' +
                ", priceIcon='" + priceIcon + '\'' +
                ", title1='" + title1 + '\'' +
                ", forAge='" + forAge + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", title4='" + title4 + '\'' +
                ", appPrice=" + appPrice +
                ", _t='" + _t + '\'' +
                ", onsale_time=" + onsale_time +
                ", oldUserAppPrice=" + oldUserAppPrice +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", pictures=" + pictures +
                ", activityJoinUser=" + activityJoinUser +
                ", addCart=" + addCart +
                ", leftLabel='" + leftLabel + '\'' +
                ", rightLabel='" + rightLabel + '\'' +
                ", priceMap=" + priceMap +
                ", extension='" + extension + '\'' +
                ", skuTaxFree=" + skuTaxFree +
                ", testStatus=" + testStatus +
                ", testId=" + testId +
                ", algoId=" + algoId +
                '}';
    }
}
