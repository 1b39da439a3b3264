/*
 * Holds one image entry of a micro page and turns its type and data pair into a link. buildUrl
 * chooses the link form by comparing type against fixed strings: LINK and DUIBALINK use data as
 * the whole URL, the other recognised types put data after the host prefix and a path for that
 * type, and an empty or unknown type gives an empty string. The ACTIVEGOODS case also rewrites the
 * stored data, so calling buildUrl changes the bean.
 */
package com.dorrotor.base_lib.micropage;

import android.text.TextUtils;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroImageBean implements IMicroNodeBean {

    private String image;

    private int microPageDataId;

    /**
     * Its meaning depends on type: a full URL for the LINK types, otherwise an id or path placed
     * after the host prefix.
     */
    private String data;

    private String title;



    private String title1;

    private String title2;

    /**
     * Selects the branch in buildUrl; matching uses equals, so it is exact and case-sensitive.
     */
    private String type;

    private String linkDesc;

    private String userGroupName;

    private String bgcolor;

    private String wxappLink;

    private String wxappId;

    private int itemWidth;

    public String getWxappLink() {
        return wxappLink;
    }

    public void setWxappLink(String wxappLink) {
        this.wxappLink = wxappLink;
    }

    public String getWxappId() {
        return wxappId;
    }

    public void setWxappId(String wxappId) {
        this.wxappId = wxappId;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMicroPageDataId() {
        return microPageDataId;
    }

    public void setMicroPageDataId(int microPageDataId) {
        this.microPageDataId = microPageDataId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Starts with an empty string and overwrites it only in a matched branch, so an empty or
     * unrecognised type returns an empty string; for example, type GOODS with data 88 gives host +
     * goods/88.
     */
    @Override
    public String buildUrl() {
        String url = "";
        try {
            if (TextUtils.isEmpty(getType())) {
                return url;
            }
            // Returns data unchanged, with no host prefix; a data that was never set comes back as
            // null from this branch.
            if ("LINK".equals(getType()) || "DUIBALINK".equals(getType())) {
                url = getData();
            } else if ("ACTIVEGOODS".equals(getType())) {
                // 去掉开头的斜杠，结果写回data
                if (data.startsWith("/")) {
                    data = data.substring(1);
                }
                // With data /act/5, the stored data becomes act/5 and the link is host + act/5;
                // because the trim is stored, a second call finds no leading slash and builds the
                // same link.
                url = AppUrlAddress.getAppHostUrl() + data;
            } else if ("GOODS".equals(getType())) {
                // The remaining branches differ only in the path placed between the host prefix
                // and data; a null data is concatenated here as the text null.
                url = AppUrlAddress.getAppHostUrl() + "goods/" + getData();
            } else if ("COUPON".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "coupons/" + getData();
            } else if ("COUPONPACK".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "couponpacks/" + getData();
            } else if ("KNOWLEDGE".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "knowledge/detail/" + getData();
            } else if ("POST".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "app/postshare/" + getData();
            } else if ("TOPIC".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "app/topiclist/" + getData();
            } else if ("PAGE".equals(getType())) {
                url = AppUrlAddress.getAppHostUrl() + "page/" + getData();
            }
        } catch (Exception e) {
            // Any exception, such as a null data in the ACTIVEGOODS branch, is printed and
            // swallowed, and url keeps the value it had, which is the empty string in that case.
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public String toString() {
        return "MicroImageBean{" +
                "image='" + image + '\'' +
                ", microPageDataId=" + microPageDataId +
                ", data='" + data + '\'' +
                ", title='" + title + '\'' +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", type='" + type + '\'' +
                ", linkDesc='" + linkDesc + '\'' +
                ", bgcolor='" + bgcolor + '\'' +
                ", wxappLink='" + wxappLink + '\'' +
                ", wxappId='" + wxappId + '\'' +
                '}';
    }
}
