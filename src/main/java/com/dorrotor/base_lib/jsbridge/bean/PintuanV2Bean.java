/*
 * Holds the data for a group-buy share. It covers the share card fields, the goods and its prices,
 * the leader and first-order flags, the rebate, mini-program QR fields, three poster text lines,
 * status, timing values and a list of recommended goods in the nested RecommendGoodsBean. Besides
 * accessors, isAlive compares localEndTime with the device clock, and createDebugBean builds a
 * filled instance with fixed sample values and an end time three days ahead. ShareParams holds one
 * of these and treats the share as a group-buy share only when goodsId is above zero.
 */
package com.dorrotor.base_lib.jsbridge.bean;

import java.util.ArrayList;
import java.util.List;

public class PintuanV2Bean {
    private String title;
    private String desc;
    private String dataUrl;
    private String path;
    private boolean popup;

    private String appId;

    private boolean isGroupLeader;//团长标记
    private String goodsPicture;
    private String goodsName;
    /**
     * ShareParams.isPintuanV2Share reads this id; a value of 0 or below, including the default
     * when unset, means the share does not count as a group-buy share.
     */
    private long goodsId;
    private long sellPrice;//原价
    private long groupBuyPrice;//拼团价

    private String miniProgramsQRCode;//拼团成功引导海报二维码
    private boolean firstPay;//是否为新用户首次下单
    private long rebate;//返现金额

    private List<RecommendGoodsBean> recommendList;//推荐商品
    /**
     * Both are plain longs; in createDebugBean they hold millisecond values from
     * System.currentTimeMillis, with endTime set 259,200,000 ms after about the moment systemTime
     * was read.
     */
    private long systemTime;
    private long endTime;

    private long groupDetailId;//组团详情id

    private String miniProgramsQRScene;//微信群二维码场景
    private String miniProgramsQRAppId;//微信群二维码跳转AppId
    private String miniProgramsQRPath;//微信群二维码跳转path
    private String realQrCodeUrl;//拼团成功引导海报二维码链接
    private int status;//状态

    private String guideContext1;//CPC海报1,2,3三段文案
    private String guideContext2;
    private String guideContext3;

    /**
     * Package-private and separate from endTime: only setLocalEndTime writes it and isAlive reads
     * it, so it stays 0 and isAlive stays false until a caller sets it.
     */
    long localEndTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The accessor pair keeps the field name isGroupLeader after the is/set prefix, giving
     * isIsGroupLeader and setIsGroupLeader.
     */
    public boolean isIsGroupLeader() {
        return isGroupLeader;
    }

    public void setIsGroupLeader(boolean isGroupLeader) {
        this.isGroupLeader = isGroupLeader;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public long getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setGroupBuyPrice(long groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public String getMiniProgramsQRCode() {
        return miniProgramsQRCode;
    }

    public void setMiniProgramsQRCode(String miniProgramsQRCode) {
        this.miniProgramsQRCode = miniProgramsQRCode;
    }

    public boolean isFirstPay() {
        return firstPay;
    }

    public void setFirstPay(boolean firstPay) {
        this.firstPay = firstPay;
    }

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
        this.rebate = rebate;
    }

    public List<RecommendGoodsBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendGoodsBean> recommendList) {
        this.recommendList = recommendList;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLocalEndTime(long localEndTime) {
        this.localEndTime = localEndTime;
    }

    public long getLocalEndTime() {
        return localEndTime;
    }


    /**
     * True while localEndTime is later than the current device time in milliseconds. With
     * localEndTime at 0, as after construction or createDebugBean, it returns false; with
     * localEndTime set to now plus 60,000 it stays true for about one minute.
     */
    public boolean isAlive() {
        return localEndTime > System.currentTimeMillis();
    }

    public long getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(long groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getMiniProgramsQRScene() {
        return miniProgramsQRScene;
    }

    public void setMiniProgramsQRScene(String miniProgramsQRScene) {
        this.miniProgramsQRScene = miniProgramsQRScene;
    }

    public String getMiniProgramsQRAppId() {
        return miniProgramsQRAppId;
    }

    public void setMiniProgramsQRAppId(String miniProgramsQRAppId) {
        this.miniProgramsQRAppId = miniProgramsQRAppId;
    }

    public String getMiniProgramsQRPath() {
        return miniProgramsQRPath;
    }

    public void setMiniProgramsQRPath(String miniProgramsQRPath) {
        this.miniProgramsQRPath = miniProgramsQRPath;
    }

    public String getRealQrCodeUrl() {
        return realQrCodeUrl;
    }

    public void setRealQrCodeUrl(String realQrCodeUrl) {
        this.realQrCodeUrl = realQrCodeUrl;
    }

    public String getGuideContext1() {
        return guideContext1;
    }

    public void setGuideContext1(String guideContext1) {
        this.guideContext1 = guideContext1;
    }

    public String getGuideContext2() {
        return guideContext2;
    }

    public void setGuideContext2(String guideContext2) {
        this.guideContext2 = guideContext2;
    }

    public String getGuideContext3() {
        return guideContext3;
    }

    public void setGuideContext3(String guideContext3) {
        this.guideContext3 = guideContext3;
    }

    /**
     * Builds a populated instance from fixed literal values with no input, filling the share card,
     * goods, price, QR code, flag and rebate fields and three recommended goods. It leaves
     * localEndTime, status, groupDetailId, the mini-program QR scene, appId and path,
     * realQrCodeUrl and the three guide texts at their defaults.
     */
    public static PintuanV2Bean createDebugBean() {
        PintuanV2Bean pintuanV2Bean = new PintuanV2Bean();

        pintuanV2Bean.title = "【仅剩1个名额】我1元拼了samplebrand婴儿柔湿巾 10抽*10包";
        pintuanV2Bean.desc = "大家快来买呀~";
        pintuanV2Bean.dataUrl = "https://img.example/cc0a17a437c767652ba0e5d674aa0eb7-w800_h800.jpg";
        pintuanV2Bean.path = "pages/pintuanShare/index";
        pintuanV2Bean.appId = "YOUR_MINI_PROGRAM_ID";

        pintuanV2Bean.isGroupLeader = true;
        pintuanV2Bean.goodsPicture = "https://img.example/cc0a17a437c767652ba0e5d674aa0eb7-w800_h800.jpg";
        pintuanV2Bean.goodsName = "samplebrand婴儿柔湿巾 10抽*10包";
        pintuanV2Bean.goodsId = 19209L;
        pintuanV2Bean.sellPrice = 200003L;
        // An int literal widened to long, unlike the L-suffixed values around it; the stored value
        // is the same.
        pintuanV2Bean.groupBuyPrice = 59022;
        pintuanV2Bean.miniProgramsQRCode = "https://img.example/0b7186f219f7cf02ae0fd95deaf79c3b-w430_h430.jpg";

        pintuanV2Bean.firstPay = true;
        pintuanV2Bean.popup = true;
        pintuanV2Bean.rebate = 34600;

        pintuanV2Bean.systemTime = System.currentTimeMillis();
        // 1000 * 60 * 60 * 24 * 3 is computed in int arithmetic as 259,200,000, which fits in int
        // range, and then added to the long time. currentTimeMillis is called again here, so
        // endTime can differ from systemTime plus that span by the milliseconds between the two
        // calls.
        pintuanV2Bean.endTime = System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 3;//3天之后过期


        ArrayList<RecommendGoodsBean> recommendGoodsBeanArrayList = new ArrayList<>();

        // Adds three separate RecommendGoodsBean objects with identical contents, each with its
        // own one-element picture list, so changing one entry's list does not affect the others.
        for (int i = 0; i < 3; i++) {
            RecommendGoodsBean goodsBean = new RecommendGoodsBean();
            ArrayList<String> strings = new ArrayList<>();
            strings.add("https://img.example/cc0a17a437c767652ba0e5d674aa0eb7-w800_h800.jpg");
            goodsBean.setPictures(strings);
            goodsBean.setName("samplebrand婴儿柔湿巾 10抽*10包");
            goodsBean.setGoodsId(19209);
            goodsBean.setSellPrice(20011);
            goodsBean.setGroupPrice(5922);
            goodsBean.setGroupBuyDefineId(-1);
            recommendGoodsBeanArrayList.add(goodsBean);
        }

        pintuanV2Bean.setRecommendList(recommendGoodsBeanArrayList);

        return pintuanV2Bean;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry of recommendList: a picture list, a name, a goods id, a group-buy define id, and
     * group and sell prices as longs, with plain accessors and no checks.
     */
    public static class RecommendGoodsBean {
        private List<String> pictures;
        private String name;
        private long goodsId;
        private long groupBuyDefineId;
        private long groupPrice;
        private long sellPrice;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGroupBuyDefineId() {
            return groupBuyDefineId;
        }

        public void setGroupBuyDefineId(long groupBuyDefineId) {
            this.groupBuyDefineId = groupBuyDefineId;
        }

        public long getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(long groupPrice) {
            this.groupPrice = groupPrice;
        }

        public long getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(long sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }

}
