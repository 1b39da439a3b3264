/*
 * Mutable data holder for one shopping-cart tracking record: micro-page source fields, commodity
 * and SKU identity, two prices, three category levels, a quantity and a boolean flag, each with a
 * plain getter and setter and no validation or derived values.
 */
package com.ralvavan.niangaomama.micropage.shopcart;

public class MicroShopCartTrackBean {

    /**
     * Unset fields keep Java defaults: Strings are null, the long ids and sku_num are 0, the
     * prices are 0.0f and haitaomall is false, so a reader cannot tell an unset id from an
     * explicit 0.
     */
    private String source_page_name;
    private long micropage_id;
    private String source_unit;
    private String commodity_id;
    /**
     * Both prices are float, so an amount such as 19.9 is held as the nearest binary float; this
     * class does no rounding or unit conversion.
     */
    private float sell_price;
    private String commodity_name;
    /**
     * sku_id is a long while commodity_id is a String, so code copying ids between the two must
     * convert.
     */
    private long sku_id;
    private String sku_name;
    /**
     * Each category_N sits beside its category_id_N, both Strings, for N from 1 to 3; nothing
     * checks that a pair is filled together.
     */
    private String category_1;
    private String category_id_1;
    private String category_2;
    private String category_id_2;
    private String category_3;
    private String category_id_3;
    private float commodity_price;
    private int sku_num;
    private boolean haitaomall;

    public String getSource_page_name() {
        return source_page_name;
    }

    public void setSource_page_name(String source_page_name) {
        this.source_page_name = source_page_name;
    }

    public long getMicropage_id() {
        return micropage_id;
    }

    public void setMicropage_id(long micropage_id) {
        this.micropage_id = micropage_id;
    }

    public String getSource_unit() {
        return source_unit;
    }

    public void setSource_unit(String source_unit) {
        this.source_unit = source_unit;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public float getSell_price() {
        return sell_price;
    }

    public void setSell_price(float sell_price) {
        this.sell_price = sell_price;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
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

    public float getCommodity_price() {
        return commodity_price;
    }

    public void setCommodity_price(float commodity_price) {
        this.commodity_price = commodity_price;
    }

    public int getSku_num() {
        return sku_num;
    }

    public void setSku_num(int sku_num) {
        this.sku_num = sku_num;
    }

    /**
     * The getter for this boolean is the is-prefixed isHaitaomall, following the JavaBean
     * convention for boolean properties.
     */
    public void setHaitaomall(boolean haitaomall) {
        this.haitaomall = haitaomall;
    }

    public boolean isHaitaomall() {
        return haitaomall;
    }
}
