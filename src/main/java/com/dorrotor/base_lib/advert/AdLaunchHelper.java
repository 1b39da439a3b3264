/*
 * Decides when to launch the splash ad. add() remembers the class of an activity. A later commit()
 * with an activity of that same class, whose name is not in the ignore set, asks AdSplashManager
 * for an ad stream and opens AdvertActivity for each emitted ad on the main thread. If there is no
 * stream, or the stream fails, the ClipboardMgr check flag is set instead. Each commit that finds
 * a recorded class clears it, so every launch attempt needs its own add() first. One shared
 * instance is created lazily.
 */
package com.dorrotor.base_lib.advert;

import android.app.Activity;
import android.content.Intent;

import com.dorrotor.base_lib.advert.view.AdvertActivity;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.ClipboardMgr;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * 开屏广告启动辅助类
 */
public class AdLaunchHelper {
    public static final String TAG = "AdLaunchHelper";
    private static AdLaunchHelper adLaunchHelper = null;
    /**
     * Holds fully qualified names as returned by Class.getName(), so configIgnore must be given
     * names in that form.
     */
    private Set<String> ignoreActivityNames = new HashSet<>();
    @Nullable
    private Class addActivityClass;

    private AdLaunchHelper() {
    }

    public static AdLaunchHelper newInstance() {
        if (adLaunchHelper == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (AdLaunchHelper.class) {
                if (adLaunchHelper == null) {
                    adLaunchHelper = new AdLaunchHelper();
                }
            }
        }
        return adLaunchHelper;
    }

    public void configIgnore(String className) {
        ignoreActivityNames.add(className);
    }

    /**
     * 记录需要展示开屏广告的Activity
     *
     * @param activity
     */
    public void add(Activity activity) {
        // Only the class is kept, not the activity itself, so no activity reference outlives this
        // call.
        addActivityClass = activity == null ? null : activity.getClass();
    }

    /**
     * 记录的Activity提交且不在忽略列表中时，尝试展示开屏广告；没有广告时开启剪切板检查
     *
     * @param activity
     */
    public void commit(Activity activity) {
        if (addActivityClass != null && activity != null) {
            String className = activity.getClass().getName();
            // Example: after add(mainActivity), commit(mainActivity) proceeds unless that class
            // name was passed to configIgnore. A commit from any other activity class just clears
            // the recorded class.
            if (addActivityClass.getName().equals(className) && !ignoreActivityNames.contains(className)) {
                //最新一次从服务器请求广告数据失败时，需要强制更新
                boolean needForceUpdate = !AdSplashManager.getInstance().getAdFetchServerResult();
                Observable<AdInfoBean> observable = AdSplashManager.getInstance().getAdInfoFromSplash(
                        needForceUpdate);
                // A null observable means no ad is available, so the clipboard check takes over.
                if (observable != null) {
                    startAdvertActivity(activity, observable);
                } else {
                    //没有获取到广告，则检验剪切板
                    ClipboardMgr.getInstance().setNeeCheck(true);
                }
                // The recorded class is cleared in both branches, so one add() yields at most one
                // launch attempt.
                addActivityClass = null;
            }else{
                addActivityClass=null;
            }
        }
    }

    private void startAdvertActivity(final Activity activity, Observable<AdInfoBean> observable) {
        NLog.info(TAG, "startAdvertActivity");
        // Results are delivered on the main thread before the activity is started. Each onNext
        // starts an AdvertActivity, so a stream emitting several items would open several.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdInfoBean adInfoBean) {
                        startAdvertActivity(activity, adInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //-----不能显示广告,那么开启剪切板
                        ClipboardMgr.getInstance().setNeeCheck(true);
                        e.getMessage();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private void startAdvertActivity(final Activity activity, final AdInfoBean adInfoBean) {
        // Failures while starting the activity are only logged and do not set the clipboard check
        // flag.
        try {
            Intent intent = new Intent(activity, AdvertActivity.class);
            // AdvertActivity must read the bean back using this same "adInfoBean" key.
            intent.putExtra("adInfoBean", adInfoBean);
            NLog.info(TAG, "onNext,adInfoBean = " + adInfoBean.toString());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
