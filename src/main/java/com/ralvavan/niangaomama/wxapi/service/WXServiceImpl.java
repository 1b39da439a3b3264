/*
 * Implements the app's WeChat service, registered with ARouter, which starts login, link and image
 * shares, payments and mini-program launches through the WeChat SDK. init must run first: it
 * builds the shared IWXAPI, registers the app id and listens for WeChat's refresh broadcast so it
 * can register again. Requests whose outcome arrives later store a listener in BaseWXEntryActivity
 * or BaseWXPayEntryActivity as part of sending, and those activities call it when WeChat calls
 * back.
 */
package com.ralvavan.niangaomama.wxapi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.service.wx.pay.WXPayChargeVO;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.ralvavan.niangaomama.wxapi.activity.BaseWXEntryActivity;
import com.ralvavan.niangaomama.wxapi.activity.BaseWXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import javax.annotation.Nonnull;

@Route(path = "/library/wx")
public class WXServiceImpl implements IWXService {

    private Context mContext;
    private IWXAPI wxapi;
    private String wxAppId;
    @Override
    public void init(Context context) {
        mContext = context;
        wxAppId = AppUtils.getWxAppId(context);
        wxapi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        wxapi.registerApp(wxAppId);
        // The flag stops repeated init calls on this instance from registering the receiver more
        // than once.
        if (!isRegisterRefreshApp) {
            context.registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            isRegisterRefreshApp = true;
        }
    }

    @Override
    public IWXAPI getWXAPI(@Nonnull String appId) {
        // Each call builds a new IWXAPI for the given app id instead of returning the one from
        // init, so payment can use the app id that comes with the charge.
        return WXAPIFactory.createWXAPI(mContext, appId, true);
    }

    public static String MESSAGE_NO_WEIXIN = "无法唤起微信，请检查后重试";

    @Override
    public boolean login(final IWXService.LoginListener listener) {
        // The listener is stored statically before sending so the entry activity can deliver the
        // auth code. The return value only says whether WeChat accepted the request.
        BaseWXEntryActivity.setLoginListener(listener);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ngmm_wx_login";
        return wxapi.sendReq(req);
    }

    @Override
    public Observable<String> wxLoginObservable() {
        // Emits the auth code once and then completes. A listener failure, or a request that
        // WeChat did not accept, ends the stream with a ServerException.
        return Observable.create(emitter -> {
            boolean sendReq = login(new LoginListener() {
                @Override
                public void doInSuccess(String code) {
                    emitter.onNext(code);
                    emitter.onComplete();
                }

                @Override
                public void doInFail(String msg) {
                    emitter.onError(new ServerException(msg));
                }
            });
            if(!sendReq){
                emitter.onError(new ServerException(1001010086,"微信登录失败"));
            }
        });
    }

    @Override
    public void shareLink(int scene, ShareLinkParams shareLinkParams, ShareListener listener) {
        WXMediaMessage msg;
        // A session share that has a mini-program original id becomes a mini-program card, with
        // the protected link as the fallback web page. Any other scene, or a missing id, gives a
        // plain web page.
        if (shareMiniProgram(scene, shareLinkParams)) {
            //小程序的链接
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = shareLinkParams.getProtectedShareLink(); // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = AppUrlAddress.getMiniprogramType();// 正式版:0，测试版:1，体验版:2
            //小程序原始id
            miniProgramObj.userName = shareLinkParams.getWxAppOriginalID();
            //小程序页面路径
            miniProgramObj.path = shareLinkParams.getWxAppPages();
            msg = new WXMediaMessage(miniProgramObj);

            // The mini-program thumbnail is preferred, and the general share thumbnail is used
            // when it is absent.
            if (shareLinkParams.getWxAppThumbBitmap() != null) {
                msg.setThumbImage(shareLinkParams.getWxAppThumbBitmap());
            } else {
                msg.setThumbImage(shareLinkParams.getShareThumbBitmap());
            }
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareLinkParams.getProtectedShareLink();
            msg = new WXMediaMessage(webpage);
            msg.setThumbImage(shareLinkParams.getShareThumbBitmap());
        }

        if (!TextUtils.isEmpty(shareLinkParams.getShareTitle())) {
            msg.title = shareLinkParams.getShareTitle();
        }else {
            // Without a title, the protected link itself is shown as the title.
            msg.title = shareLinkParams.getProtectedShareLink();
        }
        if (!TextUtils.isEmpty(shareLinkParams.getShareDesc())) {
            msg.description = shareLinkParams.getShareDesc();
        }
        //处理缩略图  删除缩略图中的图像实现方式
        try {
            // Thumbnails over 32 KB (32768 bytes) are dropped only for web-page shares; a
            // mini-program card keeps its thumbnail whatever its size.
            if (msg.thumbData != null && msg.thumbData.length > 32 * 1024) {
                if (!shareMiniProgram(scene, shareLinkParams)) {
                    msg.thumbData = null;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;

        // The listener is registered just before sending; if WeChat refuses the request, the
        // listener is told at once with MESSAGE_NO_WEIXIN.
        BaseWXEntryActivity.setShareListener(listener);
        boolean result = wxapi.sendReq(req);
        if (!result) {
            listener.shareFail(MESSAGE_NO_WEIXIN);
        }
    }

    private boolean shareMiniProgram(int scene, ShareLinkParams shareLinkParams) {
        return scene == SendMessageToWX.Req.WXSceneSession && !TextUtils.isEmpty(shareLinkParams.getWxAppOriginalID());
    }

    @Override
    public void shareBitmap(int scene, ShareBitmapParams shareBitmapParams, ShareListener listener) {
        WXImageObject imageObject = new WXImageObject(shareBitmapParams.getShareBitmap());
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        //处理缩略图
        try {
            // The thumbnail is the shared bitmap scaled to 225 by 400 pixels with filtering. If
            // the compressed result is still over 32 KB, it is dropped and the image is sent
            // without a thumbnail. Any exception while scaling is printed, and the share goes
            // ahead anyway.
            mediaMessage.setThumbImage(Bitmap.createScaledBitmap(shareBitmapParams.getShareBitmap(), 225, 400, true));
            if (mediaMessage.thumbData != null && mediaMessage.thumbData.length > 32 * 1024) {
                mediaMessage.thumbData = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = scene;
        BaseWXEntryActivity.setShareListener(listener);
        boolean result = wxapi.sendReq(req);
        if (!result && listener != null) {
            listener.shareFail(MESSAGE_NO_WEIXIN);
        }
    }


    @Override
    public boolean pay(final PayListener payListener, WXPayChargeVO wxPayChargeVO) {
        // A null charge sends nothing and returns false; otherwise the method returns true after
        // sending.
        if (wxPayChargeVO == null) {
            return false;
        }
        PayReq request = new PayReq();
        request.appId = wxPayChargeVO.getAppId();
        request.partnerId = wxPayChargeVO.getMchId();
        request.prepayId = wxPayChargeVO.getPrePayId();
        request.nonceStr = wxPayChargeVO.getNonceStr();
        request.timeStamp = wxPayChargeVO.getTimeStamp();
        request.packageValue = wxPayChargeVO.getPackageStr();
        request.sign= wxPayChargeVO.getSignType();
        // The charge's app id is stored for BaseWXPayEntryActivity, which builds its own API with
        // that id to parse the payment callback.
        BaseWXPayEntryActivity.CURRENT_APP_ID = wxPayChargeVO.getAppId();
        getWXAPI(wxPayChargeVO.getAppId()).sendReq(request);
        // The wrapper forwards results to payListener and tolerates it being null.
        BaseWXPayEntryActivity.setPayListener(new PayListener() {
            @Override
            public void paySuccess() {
                if (payListener != null) {
                    payListener.paySuccess();
                }
            }

            @Override
            public void payFail(String errorMessage) {
                if (payListener != null) {
                    payListener.payFail(errorMessage);
                }
            }
        });
        return true;
    }

    @Override
    public void openMiniProgram(String originId, String subPath) {
        // A fresh API for the app's own WeChat id is used here rather than the one from init.
        IWXAPI wxapi = getWXAPI(AppUtils.getWxAppId(BaseApplication.appContext));
        if (wxapi == null) {
            ToastUtils.debugToast("唤起微信失败");
            return;
        }
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.toast("还未安装微信，无法打开小程序，请先安装微信");
            return;
        }
        // Support levels are checked lowest first. A value below the first threshold reports that
        // mini-programs are not supported at all, and a value between the two thresholds reports
        // that they cannot be opened directly. Only at or above the second threshold does the
        // launch request go out.
        if (wxapi.getWXAppSupportAPI() < 0x25000001) {
            ToastUtils.toast("您当前的微信版本不支持查看小程序");
            return;
        }
        if (wxapi.getWXAppSupportAPI() < 0x25000008) {
            ToastUtils.toast("您当前的微信版本不支持直接打开小程序");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.miniprogramType = AppUrlAddress.getMiniprogramType();
        // With no sub path, the request carries only the original id and the mini-program type.
        if (!TextUtils.isEmpty(subPath)) {
            req.path = subPath;
        }
        wxapi.sendReq(req);
    }

    /**
     * Always shares a mini-program card to a chat session. Unlike shareLink, it has no web-page
     * fallback, applies no thumbnail size limit, registers no share listener and ignores whether
     * WeChat accepted the request.
     */
    @Override
    public void shareFissCoupon(ShareLinkParams shareLinkParams) {
        //小程序的链接
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = AppUrlAddress.getMiniprogramType();// 正式版:0，测试版:1，体验版:2
        //小程序原始id
        miniProgramObj.userName = shareLinkParams.getWxAppOriginalID();
        //小程序页面路径
        miniProgramObj.path = shareLinkParams.getWxAppPages();
        miniProgramObj.webpageUrl = shareLinkParams.getProtectedShareLink(); // 兼容低版本的网页链接

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Only the mini-program thumbnail is used, with no fallback to the general share
        // thumbnail.
        msg.setThumbImage(shareLinkParams.getWxAppThumbBitmap());
        if (!TextUtils.isEmpty(shareLinkParams.getShareTitle())) {
            msg.title = shareLinkParams.getShareTitle();
        }
        if (!TextUtils.isEmpty(shareLinkParams.getShareDesc())) {
            msg.description = shareLinkParams.getShareDesc();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;   //分享到会话

        wxapi.sendReq(req);
    }

    /**
     * This is instance state, so a second WXServiceImpl would register its own receiver.
     */
    boolean isRegisterRefreshApp = false;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registers the app id again with WeChat whenever the refresh broadcast arrives, using
            // the API and the id set in init.
            wxapi.registerApp(wxAppId);
        }
    };
}
