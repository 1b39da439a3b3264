/*
 * Exposes Ping++ payments through the IPingPayService interface, registered under an ARouter path
 * so it can be looked up by route. createPayment forwards a web-supplied payment parameter to
 * Pingpp.createPayment, and pay forwards a charge object to the same call.
 */
package com.ralvavan.niangaomama.ping_pay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.service.pingpp.IPingPayService;
import com.dorrotor.base_lib.service.pingpp.charge.PingPayChargeVO;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.wxapi.activity.BaseWXEntryActivity;
import com.pingplusplus.android.Pingpp;

@Route(path = "/library/pingpay")
public class PingPayService implements IPingPayService {
    public static String tag = "PingPayService";
    @Override
    public void init(Context context) {
    }

    /**
     * 是否开启debug模式
     */
    @Override
    public void openDebug(boolean isOpen) {
        Pingpp.DEBUG = isOpen;
    }

    @Override
    public void createPayment(Activity act, String webParam, int shopCode) {
        NLog.log(tag,"支付服务,跨境商品: shopcode:"+shopCode);
        if (shopCode > 0){
            // A positive shop code is stored in a static field on BaseWXEntryActivity. Zero or
            // negative codes leave the value stored earlier in place.
            BaseWXEntryActivity.shopCode = shopCode;
        }
        Pingpp.createPayment(act, webParam);
    }

    @Override
    public boolean pay(Activity act, PingPayChargeVO chargeVO) {
        // Returns false without starting a payment when the activity, the VO or its charge is
        // null. True only means the payment call was made.
        if (null == chargeVO || null == act || null == chargeVO.getCharge()) {
            return false;
        }
        Pingpp.createPayment(act, chargeVO.getCharge());
        return true;
    }
}
