package com.belrovex.completedictionary.service;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.PersonRequiredInfo;
import com.dorrotor.base_lib.event.status.LoginStatusEvent;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.service.IAppService;
import com.dorrotor.base_lib.service.IPushService;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.WebViewCookieUtils;
import com.dorrotor.base_lib.widget.bind.BindPhoneOrWxHelper;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * The app's own IAppService: what base_lib screens (debug tools, web page, Flutter) ask of the app.
 */
@Route(path = "/baikeApp/appService")
public class AppServiceImpl implements IAppService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void releaseAudioPlayer() {
        AudioPlayClient.getInstance().releaseListAudio();
    }

    @Override
    public boolean isDebug() {
        return BaseApplication.isDebug;
    }

    @Override
    public int getServerEnv() {
        return AppUrlAddress.getEnv();
    }

    /** This app shows no ad page to skip. */
    @Override
    public void configIgnoreAdPage() {
    }

    @Override
    public void clearServiceFactory() {
        ServiceFactory.clear();
    }

    /** Binds the WeChat account on the server; the page learns of it through the login state. */
    @Override
    public void bindWx(AppCompatActivity aCompatActivity) {
        BindPhoneOrWxHelper.getInstance().bindWx(AppUtils.getWxAppId(aCompatActivity), AppUtils.getBindTerminal(),
                new BindPhoneOrWxHelper.OnBindWxListener() {
                    @Override public void showBindWxDialog() { }
                    @Override public void updataDialogUI(BindResultRes bindRes) { }
                    @Override public void dialogDismiss() { }
                    /** As the web page does: the merged account is saved, bound to both, and to push. */
                    @Override public void onMergeSuccess(BindResultRes bindRes) {
                        EventBus.getDefault().post(new LoginStatusEvent(true));
                        LoginUtils.saveUserId(aCompatActivity, bindRes.getMasterUserId());
                        LoginUtils.saveAccessToken(aCompatActivity, bindRes.getMasterToken());
                        LoginUtils.saveBindSatus(aCompatActivity, true, true);
                        WebViewCookieUtils.initCookie(aCompatActivity);
                        ARouter.getInstance().navigation(IPushService.class).bindPushAccount(bindRes.getMasterUserId());
                    }
                    @Override public void openAddBabyInfoPage() { }
                    @Override public void openHomeMainPage() { }
                    @Override public void openAddBabyInfoPageAndSkipChangeAccount() { }
                    @Override public void onAccountNotChange(boolean whetherNotChange) { }
                }, aCompatActivity.getClass().getSimpleName());
    }

    /** This app asks the user for no required details: the info is empty. */
    @Override
    public Observable<PersonRequiredInfo> checkRequiredObservable(boolean isForce) {
        return Observable.just(new PersonRequiredInfo());
    }
}
