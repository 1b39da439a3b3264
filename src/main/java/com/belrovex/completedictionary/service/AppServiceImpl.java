package com.belrovex.completedictionary.service;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.PersonRequiredInfo;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.service.IAppService;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.widget.bind.BindPhoneOrWxHelper;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;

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
                    @Override public void onMergeSuccess(BindResultRes bindRes) { }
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
