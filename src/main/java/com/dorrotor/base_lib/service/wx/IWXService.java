/*
 * Declares the WeChat operations that other modules reach through ARouter as an IProvider:
 * payment, login, opening a mini program, sharing links, bitmaps and coupons, and getting an
 * IWXAPI for an app id. Pay, login and share outcomes come back through the nested listener
 * interfaces. Login can also be consumed as an RxJava Observable of String.
 */
package com.dorrotor.base_lib.service.wx;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.service.wx.pay.WXPayChargeVO;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import javax.annotation.Nonnull;

/**
 * Desc: 微信业务处理
 */
public interface IWXService extends IProvider {

    boolean pay(PayListener listener, WXPayChargeVO wxPayChargeVO);

    boolean login(LoginListener listener);

    void openMiniProgram(String id,String url);

    void shareLink(int scene, ShareLinkParams params, ShareListener listener);

    void shareBitmap(int scene, ShareBitmapParams params, ShareListener listener);

    void shareFissCoupon(ShareLinkParams params);

    IWXAPI getWXAPI(@Nonnull String appId);

    interface ShareListener {
        void shareSuccess();
        void shareFail(String msg);
    }

    interface PayListener {
        void paySuccess();

        void payFail(String msg);
    }

    interface LoginListener {
        void doInSuccess(String msg);

        void doInFail(String msg);
    }

    Observable<String> wxLoginObservable();
}
