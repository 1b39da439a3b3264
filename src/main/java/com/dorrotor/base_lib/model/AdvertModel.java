/*
 * Wraps the advert service's WeChat activation and ad registration calls behind a lazily created
 * singleton, and adds a fire-and-forget helper that registers the current user id with the device
 * IMEI.
 */
package com.dorrotor.base_lib.model;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.advert.AdReq;
import com.dorrotor.base_lib.net.req.advert.WeixinActivateReq;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class AdvertModel {
    private static AdvertModel advertModel;

    private AdvertModel() {
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static AdvertModel newInstance() {
        if (advertModel == null) {
            synchronized (AdvertModel.class) {
                if (advertModel == null) {
                    advertModel = new AdvertModel();
                }
            }
        }
        return advertModel;
    }

    public Observable<Void> activateWeixin(WeixinActivateReq req) {
        return ServiceFactory.getServiceFactory().getAdvertService()
                .weixinActivate(req)
                .compose(RxHelper.handleResult());
    }

    public Observable<Void> req(AdReq req) {
        return ServiceFactory.getServiceFactory().getAdvertService()
                .req(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * Returns without a request when there is no positive user id or the IMEI is empty. Otherwise
     * it subscribes at once, ignores the result and only prints errors, so callers learn nothing
     * about failure.
     */
    public static void adReg() {
        long userId = LoginUtils.getUserId();
        String imei = DeviceUtils.getIMEI(BaseApplication.appContext);
        if (userId <= 0 || TextUtils.isEmpty(imei)) {
            return;
        }
        AdvertModel.newInstance()
                .req(new AdReq(userId, imei))
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
