/*
 * Holds an early-training setting: an open flag, a remark, a weixinId, a liteUrl with its wxAppId,
 * and two popup images. The fields are package-private, so code in this package can read them
 * without the accessors. None of the accessors check or convert values.
 */
package com.dorrotor.base_lib.net.res.evalucation;

public class EarlyTrainSettingBean {

    /**
     * open : true/false
     * remark : “备注”
     * weixinId : 老师的微信号ID
     */

    boolean open;
    String  remark;
    String  weixinId;
    String liteUrl;
    String wxAppId;
    String popWxImage; //综合弹窗的小程序码图片


    /**
     * Exposed only through getPopImgae and setPopImgae, so callers and anything that maps by
     * accessor name use that spelling; renaming the pair breaks them.
     */
    String popImage;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getPopImgae() {
        return popImage;
    }

    public void setPopImgae(String popImage) {
        this.popImage = popImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    public String getLiteUrl() {
        return liteUrl;
    }

    public void setLiteUrl(String liteUrl) {
        this.liteUrl = liteUrl;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getPopWxImage() {
        return popWxImage;
    }

    public void setPopWxImage(String popWxImage) {
        this.popWxImage = popWxImage;
    }
}
