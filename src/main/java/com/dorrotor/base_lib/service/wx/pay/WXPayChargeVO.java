/*
 * Holds the fields of a WeChat-pay charge. With private fields and getters only, a value can come
 * only from reflection, such as a JSON mapper. Any field the source omits reads as null.
 */
package com.dorrotor.base_lib.service.wx.pay;

/**
 * The WeChat-pay charge the server gives, copied into the SDK's PayReq.
 */
public class WXPayChargeVO {

    private String appId;
    private String mchId;
    private String prePayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * Read through getPackageStr under this name.
     */
    private String packageStr;
    private String signType;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSignType() {
        return signType;
    }
}
