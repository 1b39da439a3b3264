/*
 * Describes one commodity: ids, names, three category levels with their ids, price and original
 * price, sales count, card and channel ints, an invitation list, a subtitle and marketing
 * activities. The logic is in isGoodsDetail and isValid. isGoodsDetail checks for a positive
 * parsed id and a positive price. isValid accepts the object when a position, goods-detail status
 * or membership value is present. ShareParams calls isGoodsDetail to decide whether a share is a
 * goods share.
 */
package com.dorrotor.base_lib.jsbridge.bean;

import android.text.TextUtils;

import java.util.List;

public class Commodity {
    private String imgUrl;
    private String commodity_id;
    private String commodity_name;
    private String category_1;
    private String category_id_1;
    private String category_2;
    private String category_id_2;
    private String category_3;
    private String category_id_3;
    /**
     * Stored as a double; isGoodsDetail rejects zero or below, so an unset price of 0.0 means the
     * commodity is not a goods detail.
     */
    private double commodity_price;
    private int sold_num;

    private String position;
    /**
     * A boxed Integer, so absence reads as null; isValid counts any non-null value, even 0, as
     * enough to make the commodity valid.
     */
    private Integer isMember;

    private int cardType;
    private String[] invitationList;
    private String subTitle;


    private double commodity_originPrice;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public Integer getIsMember() {
        return isMember;
    }

    public void setIsMember(Integer isMember) {
        this.isMember = isMember;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String[] getInvitationList() {
        return invitationList;
    }

    public void setInvitationList(String[] invitationList) {
        this.invitationList = invitationList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public double getCommodity_originPrice() {
        return commodity_originPrice;
    }

    public void setCommodity_originPrice(double commodity_originPrice) {
        this.commodity_originPrice = commodity_originPrice;
    }
    private List<String> commodity_activity;//营销活动集合

    public List<String> getCommodity_activity() {
        return commodity_activity;
    }

    public void setCommodity_activity(List<String> commodity_activity) {
        this.commodity_activity = commodity_activity;
    }

    private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Returns true only when commodity_id parses to a long above zero and commodity_price is above
     * zero. For example, id "19209" with price 9.9 gives true, while id "0", id "abc" or price 0
     * gives false.
     */
    public boolean isGoodsDetail() {
        long parseLong;
        try {
            // A null or non-numeric id throws NumberFormatException here; the catch prints it and
            // substitutes -1, so the check below returns false instead of the exception
            // propagating.
            parseLong = Long.parseLong(commodity_id);
        } catch (Exception e) {
            e.printStackTrace();
            parseLong = -1L;
        }
        if (parseLong <= 0) {
            return false;
        }
        if (commodity_price <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Evaluates left to right and stops at the first true: a non-empty position returns true
     * without parsing the id, and getIsMember is read only when neither earlier test passes. A
     * commodity with a null position, id "abc" and a null isMember is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(position) || isGoodsDetail() || getIsMember() != null;
    }
}
