/*
 * Connects the app to the Alibaba cloud push SDK behind IPushService, published as an ARouter
 * route so other modules can look it up by path. initPushService registers the Xiaomi, Huawei,
 * OPPO, vivo and Meizu channels, then calls PushServiceFactory.init and registers the cloud
 * channel, reporting the outcome to Tracker and NLog. bindPushAccount, unBindPushAccount and
 * getDeviceId all read the same CloudPushService from PushServiceFactory, which initPushService
 * sets up. bindPushAccount also reports the device terminal to the account service. Every SDK
 * result comes back asynchronously through CommonCallback and is only logged or tracked, never
 * returned to the caller.
 */
package com.ralvavan.niangaomama.push.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.BindDeviceInfoReq;
import com.dorrotor.base_lib.net.res.VoidResponse;
import com.dorrotor.base_lib.service.IPushService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPushBean;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.functions.Consumer;

@Route(path = "/library/push")
public class PushServiceImpl implements IPushService {
    /**
     * 推送Log TAG
     */
    public static String tag = "PushService";

    /**
     * 推送服务的初始化
     */
    @Override
    public void initPushService(Application application) {
        // One try covers all vendor registrations and the SDK init. A throw at any step skips the
        // remaining steps and is reported as an init failure instead of reaching the caller.
        try {
            // 注册小米推送
            MiPushRegister.register(application,"YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
            // 注册华为推送
            HuaWeiRegister.register(application);

            // Each vendor channel is registered before PushServiceFactory.init below.
            OppoRegister.register(application,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET");

            VivoRegister.register(application);

            MeizuRegister.register(application,"YOUR_MEIZU_APP_ID","YOUR_MEIZU_APP_KEY");

            // 初始化阿里SDK
            PushServiceFactory.init(application);
            CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
            // If the SDK gives no service, the method returns quietly without any tracking event.
            if (cloudPushService == null) return;
            // Registration is asynchronous, so initPushService returns before either callback
            // runs.
            cloudPushService.register(application, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    // The package name comes from BaseApplication.appContext, not from the
                    // application parameter, and is used only in the log line.
                    String packageName = BaseApplication.appContext.getPackageName();
                    NLog.info(tag, packageName + ",initCourse cloudchannel success," + response);
                    // The inner try keeps a tracker failure from escaping the SDK callback.
                    try {
                        String pushParams = response;
                        Tracker.App.pushTracker(new CommonPushBean.Builder().action("推送服务初始化成功").extra(pushParams).build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    NLog.info(tag, "initCourse cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                    // The extra reads like "errorCode = X -> errorMessage = Y", pairing the SDK
                    // code with its message.
                    Tracker.App.pushTracker(new CommonPushBean.Builder().action("推送服务初始化失败")
                            .extra("errorCode = "+errorCode+" -> errorMessage = "+errorMessage)
                            .build());
                }
            });
        } catch (Exception e) {
            // Synchronous exceptions use the same action text as asynchronous failures. Only the
            // "Exception = " prefix in the extra tells them apart.
            Tracker.App.pushTracker(new CommonPushBean.Builder().action("推送服务初始化失败")
                    .extra("Exception = "+e.getMessage()).build());
            NLog.info(tag, "initPushService fail = "+e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void init(Context context) {
        // Only logs. The push setup itself happens in initPushService.
        NLog.log(tag, "initCourse()");
    }


    /**
     * 绑定userId
     *
     * @param userId 账号id
     */
    @Override
    public void bindPushAccount(Long userId) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // The try covers only bindAccount, so the device-info request below is still sent if
        // bindAccount throws.
        try {
            // The SDK takes the account as text, so a userId of 42 is bound as "42".
            cloudPushService.bindAccount(String.valueOf(userId), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    NLog.info(tag, "bindAccount : " + s + "   userId="+String.valueOf(userId));
                }

                @Override
                public void onFailed(String s, String s1) {
                    NLog.info(tag, "bindAccount : " + s + ",s1 = " + s1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        String terminal = AppUtils.getTerminal(BaseApplication.appContext);
        // Runs regardless of the push binding outcome. The request is subscribed on IO and
        // delivered on the main thread, a success is ignored, and an error is only printed.
        ServiceFactory.getServiceFactory().getAccountService().bindDeviceInfo(new BindDeviceInfoReq(userId, terminal))
                .compose(RxHelper.io2MainThread())
                .subscribe(new Consumer<VoidResponse>() {
                    @Override
                    public void accept(VoidResponse response) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 账号id解绑
     */
    @Override
    public void unBindPushAccount() {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Unbinding is asynchronous, and its outcome is only logged.
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                NLog.log(tag, "unBindAccount : " + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                NLog.log(tag, "unBindAccount : " + s + ",s1 = " + s1);
            }
        });
    }

    /**
     * 获取推送的deviceId
     */
    @Override
    public String getDeviceId() {
        // Returns whatever device id the SDK currently holds for this install.
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }
}
