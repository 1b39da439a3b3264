/*
 * Holds the values of a share action on a product page, filled through a nested fluent Builder and
 * then copied into an instance by the private constructor. Builder setters may be called in any
 * order and any number of times; the last value wins, and unset fields stay null, 0 or 0.0. After
 * build, the instance still has public setters, so its values can change later without touching
 * the builder.
 */
package com.dorrotor.base_lib.tracker.bean.mall;

/**
 * 商品内页分享操作
 */
public class ShareCommodity {

    private String share_method; //分享方式
    private String commodity_id; //商品ID
    private String commodity_name; //商品名
    private String category_1; //第一项分类名
    private String category_id_1; //第一项分类ID
    private String category_2; //第二项分类名
    private String category_id_2; //第二项分类ID
    private String category_3; //第三项分类名
    private String category_id_3; //第三项分类ID
    /**
     * A binary double, so a value such as 0.1 is held only approximately, and sums of prices can
     * show small rounding drift.
     */
    private double commodity_price; //商品价格
    /**
     * Stays 0 when the builder never sets it, which looks the same as a product with no sales.
     */
    private int sold_num; //已售数量
    private String share_url; //分享链接
    private String position; //位置排序
    private String column_name; //专栏名称
    private String business_line; //业务线名称

    /**
     * Copies each builder field through the public setters, so logic added to a setter also runs
     * at construction; the builder is only read, so later builder calls do not alter this
     * instance.
     */
    private ShareCommodity(Builder b) {
        setShare_method(b.share_method);
        setCommodity_id(b.commodity_id);
        setCommodity_name(b.commodity_name);
        setCategory_1(b.category_1);
        setCategory_id_1(b.category_id_1);
        setCategory_2(b.category_2);
        setCategory_id_2(b.category_id_2);
        setCategory_3(b.category_3);
        setCategory_id_3(b.category_id_3);
        setCommodity_price(b.commodity_price);
        setSold_num(b.sold_num);
        setShare_url(b.share_url);
        setPosition(b.position);
        setColumn_name(b.column_name);
        setBusiness_line(b.business_line);
    }

    /**
     * Getters return the stored references directly; String values are immutable, so callers
     * cannot alter the instance through them.
     */
    public String getShare_method() {
        return share_method;
    }

    public void setShare_method(String share_method) {
        this.share_method = share_method;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getCategory_1() {
        return category_1;
    }

    public void setCategory_1(String category_1) {
        this.category_1 = category_1;
    }

    public String getCategory_id_1() {
        return category_id_1;
    }

    public void setCategory_id_1(String category_id_1) {
        this.category_id_1 = category_id_1;
    }

    public String getCategory_2() {
        return category_2;
    }

    public void setCategory_2(String category_2) {
        this.category_2 = category_2;
    }

    public String getCategory_id_2() {
        return category_id_2;
    }

    public void setCategory_id_2(String category_id_2) {
        this.category_id_2 = category_id_2;
    }

    public String getCategory_3() {
        return category_3;
    }

    public void setCategory_3(String category_3) {
        this.category_3 = category_3;
    }

    public String getCategory_id_3() {
        return category_id_3;
    }

    public void setCategory_id_3(String category_id_3) {
        this.category_id_3 = category_id_3;
    }

    public double getCommodity_price() {
        return commodity_price;
    }

    public void setCommodity_price(double commodity_price) {
        this.commodity_price = commodity_price;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    /**
     * Returns whatever the builder supplied; no fixed label is applied here, unlike the
     * live-stream payloads that fix business_line.
     */
    public String getBusiness_line() {
        return business_line;
    }

    public void setBusiness_line(String business_line) {
        this.business_line = business_line;
    }

    /**
     * Each setter stores its argument and returns the same builder so calls chain; one builder can
     * produce several instances, each a snapshot of the fields at its build call.
     */
    public static final class Builder {
        private String share_method; //分享方式
        private String commodity_id; //商品ID
        private String commodity_name; //商品名
        private String category_1; //第一项分类名
        private String category_id_1; //第一项分类ID
        private String category_2; //第二项分类名
        private String category_id_2; //第二项分类ID
        private String category_3; //第三项分类名
        private String category_id_3; //第三项分类ID
        private double commodity_price; //商品价格
        private int sold_num; //已售数量
        private String share_url; //分享链接
        private String position; //位置排序
        private String column_name; //专栏名称
        private String business_line; //业务线名称

        /**
         * Takes no arguments because no field is required; build succeeds even when nothing was
         * set.
         */
        public Builder() {
        }
        public Builder share_url(String val) {
            share_url = val;
            return this;
        }

        public Builder position(String val) {
            position = val;
            return this;
        }
        public Builder column_name(String val) {
            column_name = val;
            return this;
        }
        public Builder business_line(String val) {
            business_line = val;
            return this;
        }

        public Builder share_method(String val) {
            share_method = val;
            return this;
        }

        public Builder commodity_id(String val) {
            commodity_id = val;
            return this;
        }

        public Builder commodity_name(String val) {
            commodity_name = val;
            return this;
        }

        /**
         * The three category levels are independent fields; setting level 2 without level 1 is
         * allowed, and nothing checks that an id matches its name.
         */
        public Builder category_1(String val) {
            category_1 = val;
            return this;
        }

        public Builder category_id_1(String val) {
            category_id_1 = val;
            return this;
        }

        public Builder category_2(String val) {
            category_2 = val;
            return this;
        }

        public Builder category_id_2(String val) {
            category_id_2 = val;
            return this;
        }


        public Builder category_3(String val) {
            category_3 = val;
            return this;
        }


        public Builder category_id_3(String val) {
            category_id_3 = val;
            return this;
        }


        /**
         * No range check: negative, NaN or infinite prices are accepted and copied as given.
         */
        public Builder commodity_price(double val) {
            commodity_price = val;
            return this;
        }

        /**
         * Likewise unchecked; any int, negative included, is stored.
         */
        public Builder sold_num(int val) {
            sold_num = val;
            return this;
        }

        /**
         * Returns a new object on every call, reading the builder's current values through the
         * private constructor.
         */
        public ShareCommodity build() {
            return new ShareCommodity(this);
        }
    }
}
