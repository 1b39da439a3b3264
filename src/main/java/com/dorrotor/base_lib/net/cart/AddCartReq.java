/*
 * Carries the parameters of an add-to-cart request as a mutable object that can only be created
 * through its nested Builder. Callers chain Builder methods, then call build(), whose private
 * constructor copies every builder value into the matching field through the public setters.
 * Fields the caller never sets keep Java defaults, 0 for numbers and null for strings, and those
 * defaults go out with the request. After building, the setters can still change any field one by
 * one without any check.
 */
package com.dorrotor.base_lib.net.cart;

/**
 * <code>
 *     goodsId	        Number	    商品id
 *     skuId	        Number	    商品规格 id
 *     goodsNameSnapshot String	商品名称	无含义，是加购弹窗前的商品名称
 *     optionsSnapshot	String	商品选项	无含义，是加购弹窗前的商品选项
 *     itemPriceSnapshot Number	商品原价	无含义，是加购弹窗前的商品原价
 *     appPriceSnapshot	Number	商品活动价	无含义，是加购弹窗前的商品活动价
 *     pictureUrlSnapshot String	商品主图	无含义，是加购弹窗前的商品主图
 *     source	        Number	    商品跳转页面来源
 *     activityType	Number	        活动类型
 *     activityId	    Number	    活动 id
 *     jumpUrl	        String	    跳转url
 *     channelCode	    String	    渠道号
 * </code>
 */
public class AddCartReq {
    private long goodsId;
    private long skuId;
    private String goodsNameSnapshot;
    private String optionsSnapshot;
    /**
     * Prices are held as whole numbers in a long; this class does no scaling, rounding or currency
     * conversion on them.
     */
    private long itemPriceSnapshot;
    private long appPriceSnapshot;
    private String pictureUrlSnapshot;
    /**
     * Defaults to 0 when the builder never sets it; neither the setter nor the builder rejects
     * zero or negative values.
     */
    private int itemNum;
    private int activityType;
    private long activityId;
    private int source;
    private String jumpUrl;
    private String channelCode;

    /**
     * Private so that instances come only from Builder.build(); going through the setters gives
     * each field a single assignment path, so any logic a setter gains also applies at
     * construction.
     */
    private AddCartReq(Builder builder) {
        setGoodsId(builder.goodsId);
        setSkuId(builder.skuId);
        setGoodsNameSnapshot(builder.goodsNameSnapshot);
        setOptionsSnapshot(builder.optionsSnapshot);
        setItemPriceSnapshot(builder.itemPriceSnapshot);
        setAppPriceSnapshot(builder.appPriceSnapshot);
        setPictureUrlSnapshot(builder.pictureUrlSnapshot);
        setItemNum(builder.itemNum);
        setActivityType(builder.activityType);
        setActivityId(builder.activityId);
        setSource(builder.source);
        setJumpUrl(builder.jumpUrl);
        setChannelCode(builder.channelCode);
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getGoodsNameSnapshot() {
        return goodsNameSnapshot;
    }

    public void setGoodsNameSnapshot(String goodsNameSnapshot) {
        this.goodsNameSnapshot = goodsNameSnapshot;
    }

    public String getOptionsSnapshot() {
        return optionsSnapshot;
    }

    public void setOptionsSnapshot(String optionsSnapshot) {
        this.optionsSnapshot = optionsSnapshot;
    }

    public long getItemPriceSnapshot() {
        return itemPriceSnapshot;
    }

    public void setItemPriceSnapshot(long itemPriceSnapshot) {
        this.itemPriceSnapshot = itemPriceSnapshot;
    }

    public long getAppPriceSnapshot() {
        return appPriceSnapshot;
    }

    public void setAppPriceSnapshot(long appPriceSnapshot) {
        this.appPriceSnapshot = appPriceSnapshot;
    }

    public String getPictureUrlSnapshot() {
        return pictureUrlSnapshot;
    }

    public void setPictureUrlSnapshot(String pictureUrlSnapshot) {
        this.pictureUrlSnapshot = pictureUrlSnapshot;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Accumulates values in its own fields; each method overwrites one field and returns the same
     * builder, so calls chain and a later call for the same field wins. build() does not reset the
     * builder, so one builder can produce several independent requests that share the values set
     * so far.
     */
    public static final class Builder {
        private long goodsId;
        private long skuId;
        private String goodsNameSnapshot;
        private String optionsSnapshot;
        private long itemPriceSnapshot;
        private long appPriceSnapshot;
        private String pictureUrlSnapshot;
        private int itemNum;
        private int activityType;
        private long activityId;
        private int source;
        private String jumpUrl;
        private String channelCode;

        public Builder() {
        }

        public Builder goodsId(long val) {
            goodsId = val;
            return this;
        }

        /**
         * Takes an int that Java widens into the long skuId field, so passing 12345 stores 12345L.
         */
        public Builder skuId(int val) {
            skuId = val;
            return this;
        }

        public Builder goodsNameSnapshot(String val) {
            goodsNameSnapshot = val;
            return this;
        }

        public Builder optionsSnapshot(String val) {
            optionsSnapshot = val;
            return this;
        }

        public Builder itemPriceSnapshot(long val) {
            itemPriceSnapshot = val;
            return this;
        }

        public Builder appPriceSnapshot(long val) {
            appPriceSnapshot = val;
            return this;
        }

        public Builder pictureUrlSnapshot(String val) {
            pictureUrlSnapshot = val;
            return this;
        }

        public Builder itemNum(int val) {
            itemNum = val;
            return this;
        }

        public Builder activityType(int val) {
            activityType = val;
            return this;
        }

        public Builder activityId(long val) {
            activityId = val;
            return this;
        }

        public Builder source(int val) {
            source = val;
            return this;
        }

        public Builder jumpUrl(String val) {
            jumpUrl = val;
            return this;
        }

        public Builder channelCode(String val) {
            channelCode = val;
            return this;
        }

        /**
         * Each call creates a new AddCartReq from the builder's current values; later builder
         * calls do not change requests already built, because every field is a primitive or an
         * immutable String.
         */
        public AddCartReq build() {
            return new AddCartReq(this);
        }
    }
}
