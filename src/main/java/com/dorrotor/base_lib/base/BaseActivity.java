/*
 * Base activity that subclasses extend to get shared window behaviour: ImmersionBar styling of the
 * status and navigation bars, a process-wide dim brightness mode, clipboard checks on focus, back
 * presses routed to child fragments first, and a width-based screen density override. In onCreate
 * it subscribes to the shared user id and baby info LiveData from BaseApplication.getShareInfo()
 * and turns their changes into onLoginStateUpdate and onBabyStateUpdate callbacks. Boolean hooks
 * such as needHideStatusBar, careAboutClip and isForeverListen are overridden to switch features.
 * onDestroy releases the bar helper, the observers and the common loading request.
 */
package com.dorrotor.base_lib.base;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.base.fragment.BackPressUtils;
import com.dorrotor.base_lib.base.lifecycle.RxLifecycleAppCompatActivity;
import com.dorrotor.base_lib.base.rx.RxManager;
import com.dorrotor.base_lib.base.tourist.Throttle;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.ClipboardMgr;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;

import dyp.com.library.manager.NicoVideoManager;

public class BaseActivity extends RxLifecycleAppCompatActivity {
    public static final String TAG = "BaseActivity";

    /**
     * Static, so the brightness chosen in one activity is reapplied by every activity in onResume
     * through openNightMode.
     */
    public static boolean nightMode = false;

    /**
     * System density and font-scaled density, cached by the first updateDensity call; density
     * still being 0 means the cache is not yet filled.
     */
    private float density;
    private float scaledensity;
    protected Throttle throttle;

    /**
     * One ImmersionBar helper shared by the toolbar style and the three hide methods; each creates
     * it lazily when absent, and onDestroy destroys it.
     */
    private ImmersionBar mImmersionBarInner;
    /**
     * Last baby info seen by babyInfoObserver; while it is null, an incoming value is only stored,
     * not reported.
     */
    private BabyInfo currentBabyInfo;
    private Long currentUserId;

    /**
     * Set only when isObserveBabyAndUserInfo returns true; otherwise both stay null and onDestroy
     * skips them.
     */
    MutableLiveData<Long> userInfo;
    MutableLiveData<BabyInfo> babyInfo;

    /**
     * 是否需要继承baseActivity默认头部
     */
    protected boolean useDefaultToolBarStyle() {
        return false;
    }

    protected boolean needHideStatusBar() {
        return false;
    }

    protected boolean needHideNavigationBar() {
        return false;
    }

    /**
     * 是否关注剪切板
     */
    protected boolean careAboutClip() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useDefaultToolBarStyle()) {
            initDefaultToolBarStyle();
        }

        if (isObserveBabyAndUserInfo()) {
            userInfo = BaseApplication.getShareInfo().getUserIdLiveData();
            // Seeding currentUserId with the current value means the value LiveData delivers on
            // subscribe matches it, so no login callback fires; only a later, different id does.
            currentUserId = userInfo.getValue();
            // Forever observers are not tied to this lifecycle and keep receiving values while the
            // activity is stopped; lifecycle observers deliver only while it is started.
            if (isForeverListen()) {
                userInfo.observeForever(userInfoObserver);
            } else {
                userInfo.observe(this, userInfoObserver);
            }

            // Unlike the user id, currentBabyInfo is not seeded here; babyInfoObserver instead
            // absorbs the first value it receives.
            babyInfo = BaseApplication.getShareInfo().getBabyInfo();
            if (isForeverListen()) {
                babyInfo.observeForever(babyInfoObserver);
            } else {
                babyInfo.observe(this, babyInfoObserver);
            }
        }
    }

    /**
     * 是否强制监听 ViewModel 中返回的数据，并且在设置到最新的数据后还能接受到消息
     */
    public boolean isForeverListen(){
        return false;
    }

    /**
     * 是否需要监听用户信息，默认为监听
     */
    protected boolean isObserveBabyAndUserInfo() {
        return true;
    }



    /**
     * Reports only real changes, comparing old and new id with CollectionUtils.objectEquals, and
     * passes a null id as -1. Example: 12 then 12 gives no call; 12 then null calls
     * onLoginStateUpdate(-1).
     */
    private Observer<Long> userInfoObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long userId) {
            if (!CollectionUtils.objectEquals(currentUserId, userId)) {
                currentUserId = userId;
                onLoginStateUpdate(userId != null ? userId : -1L);
            }
        }
    };

    /**
     * A value arriving while currentBabyInfo is null is stored without a callback, which absorbs
     * the value delivered on subscribe. After that, every delivery calls onBabyStateUpdate with no
     * equality check, even for an equal value. A null delivered later is reported and resets this,
     * so the next value is absorbed again.
     */
    private Observer<BabyInfo> babyInfoObserver = new Observer<BabyInfo>() {
        @Override
        public void onChanged(BabyInfo returnBabyInfo) {
            if (currentBabyInfo == null) { //首次进入初始化时的监听，不做回调。
                currentBabyInfo = returnBabyInfo;
                return;
            }
            currentBabyInfo = returnBabyInfo;
            onBabyStateUpdate(currentBabyInfo);
        }
    };

    /**
     * 登录状态刷新
     */
    public void onLoginStateUpdate(long userId){}

    /**
     * 宝宝信息刷新
     */
    public void onBabyStateUpdate(BabyInfo returnBabyInfo){}

    /**
     * Destroys any earlier helper first so only one ImmersionBar configuration is live, then
     * applies dark status bar icons with the navigation bar left out. Any exception is printed and
     * leaves the window unstyled.
     */
    protected void initDefaultToolBarStyle() {
        try {
            if (mImmersionBarInner != null) {
                mImmersionBarInner.destroy();
            }
            mImmersionBarInner = ImmersionBar
                    .with(this)
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false);
            mImmersionBarInner
                    .init();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the foreground, so the shared nightMode and the bar hiding are
     * reapplied after another screen changed them.
     */
    protected void onResume() {
        super.onResume();
        openNightMode(nightMode);
        hideBarIfNeed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bar hiding is redone here only when careAboutClip is true; the clipboard check runs on
        // each focus gain.
        if (hasFocus) {
            if (careAboutClip()) {
                hideBarIfNeed();
                ClipboardMgr.getInstance().checkClipIfNeed(this);
            }
        }
    }

    /**
     * Picks one ImmersionBar flag from the two hooks: both true hides both bars, otherwise only
     * the requested bar is hidden; with neither true nothing is touched.
     */
    protected void hideBarIfNeed() {

        if (needHideNavigationBar() && needHideStatusBar()) {
            hideBar();
        } else if (needHideStatusBar()) {
            hideStatusBar();
        } else if (needHideNavigationBar()) {
            hideNavigationBar();
        }
    }

    /**
     * Unlike hideStatusBar and hideNavigationBar, it does not recheck the hooks, and it is the
     * only one of the three that catches exceptions from ImmersionBar.
     */
    protected void hideBar() {
        try {
            if (mImmersionBarInner == null) {
                mImmersionBarInner = ImmersionBar
                        .with(this);
            }
            mImmersionBarInner
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rechecks needHideStatusBar because onKeyDown calls it directly; subclasses that keep their
     * status bar see no change.
     */
    protected void hideStatusBar() {
        if (needHideStatusBar()) {
            if (mImmersionBarInner == null) {
                mImmersionBarInner = ImmersionBar
                        .with(this);
            }
            mImmersionBarInner
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    protected void hideNavigationBar() {
        if (needHideNavigationBar()) {
            if (mImmersionBarInner == null) {
                mImmersionBarInner = ImmersionBar
                        .with(this);
            }
            mImmersionBarInner
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }

    /**
     * 0.1f dims the window to a tenth of full brightness, and -1 drops the override so the system
     * setting applies. The attributes must be set back on the window to take effect.
     */
    public void openNightMode(boolean isNightMode) {
        nightMode = isNightMode;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isNightMode) {
            params.screenBrightness = 0.1f;
        } else {
            params.screenBrightness = -1;
        }
        getWindow().setAttributes(params);
    }

    protected <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong expected type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is tested once at its start; the event is
        // always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            isShouldHideInput(v, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the touch lies outside the focused EditText's band, which runs from the
     * field's left edge across one screen width and from its top to its bottom, with exclusive
     * bounds. Example: for a field at y 200 with height 100, y 250 gives false and y 300 gives
     * true. A null or non-EditText view gives false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + ScreenUtils.getScreenWidth(BaseApplication.appContext);
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the loading request is cancelled and the bar helper
        // released. Each block catches its own exceptions, so a failure in one does not skip the
        // other.
        super.onDestroy();
        destroyCommonDisposable();
        try {
            if (mImmersionBarInner != null) {
                mImmersionBarInner.destroy();
                mImmersionBarInner = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (babyInfo != null) {
                // removeObservers(this) detaches the lifecycle-bound observers; nulling the fields
                // then drops the references to the LiveData and the observers.
                babyInfo.removeObservers(this);
                babyInfo = null;
                babyInfoObserver = null;
            }

            if (userInfo != null) {
                userInfo.removeObservers(this);
                userInfo = null;
                userInfoObserver = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The video manager gets first claim on each key. When it consumes one, the status bar is
        // hidden again (if needHideStatusBar) and the key is not passed to super.
        if (NicoVideoManager.newInstance().onKeyDown(keyCode)) {
            hideStatusBar();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // A child fragment that handles the back press stops it here, so onBeforeBackPressed runs
        // only when the activity itself goes back.
        if (BackPressUtils.handleBackPress(this)){
            //子Fragment处理了
            return;
        }
        onBeforeBackPressed();
        super.onBackPressed();
    }

    /**
     * 返回前的回调
     */
    protected void onBeforeBackPressed() {
        return;
    }

    /**
     * 取消通用加载请求
     */
    private void destroyCommonDisposable() {
        // Cancels what RxManager holds under the "C_Loading" key when the activity is destroyed.
        RxManager.newInstance().cancel("C_Loading");
    }

    /**
     * Rescales both the application and the activity DisplayMetrics so that the screen width
     * equals 360 dp. Example: a screen 1080 px wide gives density 3.0 and densityDpi 480; with a
     * system scaledDensity/density ratio of 1.15, scaledDensity becomes 3.45. Only dimensions
     * resolved after the call are affected.
     */
    public void updateDensity() {
        Application application = getApplication();
        final DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
        // First call only: caches the system values and registers one callback. Later calls reuse
        // them, so the font ratio stays based on the unmodified density.
        if(density == 0) {
            density = applicationDisplayMetrics.density;
            scaledensity = applicationDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // After a configuration change, only the font-scaled density is refreshed, so
                    // a new system font size carries into the next updateDensity call; density
                    // keeps its first cached value.
                    if(configuration != null && configuration.fontScale > 0) {
                        scaledensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {

                }
            });
        }
        float targetDensity = applicationDisplayMetrics.widthPixels / 360f;
        // Keeps the user's font scale: the system ratio scaledDensity / density is multiplied onto
        // the new density.
        float targetScaleDensity = targetDensity * (scaledensity / density);
        // 160 is the baseline dpi for density 1.0; the int cast truncates, so 2.7 gives 432.
        int targetDensityDpi = (int)(160 * targetDensity);
        applicationDisplayMetrics.density = targetDensity;
        applicationDisplayMetrics.scaledDensity = targetScaleDensity;
        applicationDisplayMetrics.densityDpi = targetDensityDpi;
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;
    }


}
