/*
 * Receives WeChat SDK callbacks for login, sharing, shared-in messages and mini-program launches,
 * and passes the results to listeners that other code sets through the static setters before it
 * starts the WeChat request. The activity has no UI of its own. It lets the SDK parse the
 * launching intent, which routes requests to onReq and responses to onResp, and the activity
 * finishes once one is handled. The listeners are static so they exist before the activity does,
 * and onDestroy clears them, so each one must be set again for the next request.
 */
package com.ralvavan.niangaomama.wxapi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String tag = "WXEntryActivity";

    private IWXAPI api;
    private static IWXService.LoginListener loginListener;
    private static IWXService.ShareListener shareListener;
    /**
     * Both values are only logged, and they are reset to their defaults at the end of every
     * onCreate.
     */
    public static boolean isCrossBoard = false;
    public static int shopCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NLog.log(tag, "，shopcode=" + shopCode);
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppUtils.getWxAppId(this), true);
        NLog.log(tag, "，shopcode=" + shopCode);
        try {
            // handleIntent returns false when the intent is not a WeChat callback; the login
            // listener is then told of the failure and the screen closes. Exceptions from the SDK
            // are printed and swallowed.
            if (!api.handleIntent(getIntent(), this)) {
                if (loginListener != null) {
                    loginListener.doInFail("参数传递有误");
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isCrossBoard = false;
        shopCode = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the callback being handled when
        // the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every request finishes the activity, and only a shared-in message does any work first.
        switch (baseReq.getType()) {
            // 微信向app分享内容的请求
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showMessageFromWx((ShowMessageFromWX.Req) baseReq);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void getMessageFromWx(BaseReq resp) {

    }

    /**
     * 处理微信分享消息
     * （处理其他业务时，可以根据showReq.message.messageExt 消息内容自定义）
     */
    private void showMessageFromWx(ShowMessageFromWX.Req showReq) {
        // A message without messageExt has no link to open, so nothing happens.
        if (TextUtils.isEmpty(showReq.message.messageExt)) {
            return;
        }
        if (LoginUtils.isLogin(BaseWXEntryActivity.this)){
            ARouterEx.App.skipToMainHomeActivity().navigation();
            // The link is opened 200 ms after the home navigation is issued. A user who is not
            // logged in goes to the login page instead, and the link is dropped.
            ThreadUtils.getMainHandler().postDelayed(() -> {
                H5LinkSkipper.newInstance().skip(showReq.message.messageExt);
            }, 200);
        } else{
            ARouterEx.Login.skipToLoginPage().navigation();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // On success, only auth and send-message responses reach a listener, and the auth code
        // goes to the login listener. Every error code, including unknown ones, notifies whichever
        // of the two listeners is set. So a cancelled share also reports a login failure if a
        // login listener is still registered.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) resp).code;
                    if (loginListener != null) {
                        loginListener.doInSuccess(code);
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    if (shareListener != null) {
                        shareListener.shareSuccess();
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (loginListener != null) {
                    loginListener.doInFail("取消登录");
                }
                if (shareListener != null) {
                    shareListener.shareFail("取消分享");
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (loginListener != null) {
                    loginListener.doInFail("授权拒绝");
                }
                if (shareListener != null) {
                    shareListener.shareFail("授权拒绝");
                }
                break;
            case BaseResp.ErrCode.ERR_COMM:
                if (loginListener != null) {
                    loginListener.doInFail("授权异常");
                }
                if (shareListener != null) {
                    shareListener.shareFail("授权异常");
                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                if (loginListener != null) {
                    loginListener.doInFail("授权异常");
                }
                if (shareListener != null) {
                    shareListener.shareFail("授权异常");
                }
                break;
            default:
                if (loginListener != null) {
                    loginListener.doInFail("授权异常");
                }
                if (shareListener != null) {
                    shareListener.shareFail("授权异常");
                }
                break;
        }
        //小程序跳转后的回调
        if (19 == resp.getType()) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            NLog.info("WANGYING", "唤醒小程序：" + launchMiniProResp.extMsg);
        }
        // The activity closes after every response, including types that are not handled above.
        finish();
    }

    public static void setLoginListener(IWXService.LoginListener listener) {
        loginListener = listener;
    }

    public static void setShareListener(IWXService.ShareListener listener) {
        shareListener = listener;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listeners here makes them one-shot per entry activity; a later callback
        // finds null and is ignored.
        loginListener = null;
        shareListener = null;
    }
}
