/*
 * Hosts a full-screen splash advert. onCreate fills adInfoBean through ARouter injection, styles
 * the status bar, and then either closes straight away or adds an AdvertFragment whose listener
 * decides when the screen ends. Finish and skip callbacks close the activity and then run the
 * clipboard check. A click opens the advert's link and closes the activity 300 ms later. The
 * ImmersionBar instance is created in initDefaultToolBarStyle and released in onDestroy.
 */
package com.dorrotor.base_lib.advert.view;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.advert.AdSplashManager;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.ClipboardMgr;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AdvertActivity extends AppCompatActivity {

    public static final String TAG = "AdvertActivity";

    ImmersionBar mImmersionBarInner;

    AdInfoBean adInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //开启页面注入
        ARouter.getInstance().inject(this);

        initDefaultToolBarStyle();

        setContentView(R.layout.activity_advert);

        // With no advert data the screen still ends the same way as a finished advert: close, then
        // check the clipboard.
        if (adInfoBean == null) {
            closeActivity();
            skipPasteNicoUrl();
            return;
        }
        showAdvertFragment();
    }

    private void showAdvertFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // The fragment is added under the tag "advert" into fl_container. Its listener callbacks
        // are the only paths that close this activity once an advert is shown.
        beginTransaction.add(R.id.fl_container,
                AdvertFragment.newInstance(adInfoBean, new AdvertFragment.AdvertFragmentListener() {
                    // Nothing to do when the image appears; the fragment itself records the
                    // display and runs the countdown.
                    @Override
                    public void startAdvertising(AdInfoBean data) {

                    }

                    @Override
                    public void stopAdvertising(boolean isError) {
                        NLog.info(TAG, "stopAdvertising");
                        closeActivity();
                        skipPasteNicoUrl();
                    }

                    @Override
                    public void skip(AdInfoBean data) {
                        NLog.info(TAG, "skip");
                        closeActivity();
                        skipPasteNicoUrl();
                    }

                    @Override
                    public void clickAdvert(AdInfoBean data) {
                        // adInfoBean is the same object the fragment handed to AdvertView, so it
                        // matches the data argument here.
                        String url = AdSplashManager.getInstance().getAdvertUrl(adInfoBean);
                        H5LinkSkipper.newInstance().skip(url);
                        // Closes 300 ms after the link is started rather than finishing
                        // immediately.
                        delayCloseActivity(300);
                    }
                }), "advert");
        // Commits even if the activity state has already been saved, instead of throwing
        // IllegalStateException; the change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    private void skipPasteNicoUrl() {
        ClipboardMgr.getInstance().checkClipIfNeed(this);
    }

    private void delayCloseActivity(int delay) {
        // Fires once after the delay on RxJava's default computation scheduler. closeActivity
        // posts to the main handler on Lollipop and later, so it is callable from that thread.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        closeActivity();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onBackPressed() {
    }

    public void closeActivity() {
        // On Lollipop and later, finishAfterTransition is posted to the main thread. Older
        // versions call finish directly on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    finishAfterTransition();
                }
            });
        } else {
            finish();
        }
    }

    protected void initDefaultToolBarStyle() {
        // Any earlier bar is destroyed before a new one is built. Exceptions are printed rather
        // than thrown, so setContentView in onCreate still runs.
        try {
            if (mImmersionBarInner != null) {
                mImmersionBarInner.destroy();
            }

            mImmersionBarInner = ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false);
            mImmersionBarInner.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Destroys and clears the bar so it is released once.
            if (mImmersionBarInner != null) {
                mImmersionBarInner.destroy();
                mImmersionBarInner = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
