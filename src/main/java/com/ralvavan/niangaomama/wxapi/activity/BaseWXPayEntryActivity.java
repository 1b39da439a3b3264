/*
 * Handles the return from WeChat payment in one of two ways, chosen by the static usePingPP flag.
 * Either the whole intent is forwarded to Ping++'s PaymentActivity, or it is parsed with a WeChat
 * API built for CURRENT_APP_ID and the result is reported to the static pay listener.
 */
package com.ralvavan.niangaomama.wxapi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.pingplusplus.android.PaymentActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String tag = "TransferWXPayEntryActivity";

    public static IWXService.PayListener listener;

    public static boolean usePingPP = true;

    /**
     * WXServiceImpl.pay stores the paying app id here before sending the request, so the callback
     * is parsed with that same app id.
     */
    public static String CURRENT_APP_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NLog.info(tag, "usePing++ = " + usePingPP + "CURRENT_APP_ID:" + CURRENT_APP_ID);
        if (usePingPP) {
            // The launching intent itself is redirected, so PaymentActivity receives every extra
            // that WeChat put on it.
            intent.setClass(this, PaymentActivity.class);
            startActivity(intent);
            finish();
        } else {
            IWXService iwxService = ARouter.getInstance().navigation(IWXService.class);
            if (iwxService != null) {
                IWXAPI iwxapi = iwxService.getWXAPI(CURRENT_APP_ID);
                if (iwxapi != null) {
                    iwxapi.handleIntent(getIntent(), this);
                }
            }
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        NLog.info(tag, "onPayFinish, 微信支付结果：errCode = " + resp.errCode + "," + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            NLog.info(tag, "onPayFinish, COMMAND_PAY_BY_WX  ");
            // Code 0 reports success and -2 reports cancellation; any other code reaches no
            // listener, though the activity still closes.
            if (resp.errCode == 0) {
                if (listener != null) {
                    listener.paySuccess();
                }
            } else if (resp.errCode == -2) {
                if (listener != null) {
                    listener.payFail("取消支付");
                }
            }
            finish();
        }
    }

    public static void setPayListener(IWXService.PayListener payListener) {
        listener = payListener;
    }
}
