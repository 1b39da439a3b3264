/*
 * Holds one SKU of a goods item: ids, price, stock, sales, app price, option code, tax level,
 * image, seller code, and a priceMap of type GoodsDetailBean.PriceMap. Its one derived value,
 * getOptionSnapshot, returns the option code with every ASCII comma replaced by the enumeration
 * comma 、, or an empty string when there is no option code.
 */
package com.dorrotor.base_lib.net.goods;

import android.text.TextUtils;

public class GoodsSkuBean {

    /**
     * goodsId and id are int here, while GoodsDetailBean.id is long, so ids beyond the int range
     * cannot be held in this bean.
     */
    private int goodsId;
    private int id;
    private long price;
    private int stock;
    private int sales;
    private long appPrice;
    private String optionCode;
    private int taxLevel;
    private String skuImg;

    private SkusExtendsBean skusExtends;
    //会员价格
    private GoodsDetailBean.PriceMap priceMap;
    private String sellerCode;

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public SkusExtendsBean getSkusExtends() {
        return skusExtends;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public void setSkusExtends(SkusExtendsBean skusExtends) {
        this.skusExtends = skusExtends;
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

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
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

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public long getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(long appPrice) {
        this.appPrice = appPrice;
    }

    public GoodsDetailBean.PriceMap getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(GoodsDetailBean.PriceMap priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * TextUtils.isEmpty makes a null or empty optionCode return an empty string. Otherwise every
     * ',' is replaced by '、'. For example, red,L becomes red、L, and red comes back unchanged
     * because the contains check skips the replace.
     */
    public String getOptionSnapshot() {
        if (TextUtils.isEmpty(optionCode)) {
            return "";
        }
        String result = new String(optionCode);
        if (optionCode.contains(",")) {
            // 英文逗号替换成顿号
            result = result.replace(",", "、");
        }
        return result;
    }

    /**
     * Empty placeholder with an explicit no-argument constructor; it holds no data.
     */
    public static class SkusExtendsBean {

        public SkusExtendsBean() {
        }
    }
}
