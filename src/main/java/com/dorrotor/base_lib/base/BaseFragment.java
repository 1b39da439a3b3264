/*
 * Base fragment that turns the shared user id and baby info LiveData from
 * BaseApplication.getShareInfo() into onLoginStateUpdate and onBabyStateUpdate callbacks, and
 * gives each fragment a tag. onCreate seeds both current values from the LiveData before
 * subscribing, so only later, different values reach the callbacks. isForeverListen picks forever
 * or lifecycle-bound observation, and onDestroy detaches and drops both observers. The annotation
 * marks the fragment for Sensors Analytics page view tracking.
 */
package com.dorrotor.base_lib.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorrotor.base_lib.base.lifecycle.RxLifecycleFragment;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;

@SensorsDataTrackFragmentAppViewScreen
public class BaseFragment extends RxLifecycleFragment {

    /**
     * Filled with the simple class name in onCreate.
     */
    private String className = "";
    private String fragmentTag;

    private Observer<BabyInfo> babyInfoObserver = new Observer<BabyInfo>() {
        @Override
        public void onChanged(BabyInfo returnBabyInfo) {
            // Calls back only when the new value differs from currentBabyInfo by
            // CollectionUtils.objectEquals, unlike the activity version, which reports every value
            // after the first.
            if (!CollectionUtils.objectEquals(returnBabyInfo, currentBabyInfo)) {
                currentBabyInfo = returnBabyInfo;
                onBabyStateUpdate(currentBabyInfo);
            }
        }
    };

    private BabyInfo currentBabyInfo;
    private Long currentUserId;
    private MutableLiveData<Long> userLiveData;
    private MutableLiveData<BabyInfo> babyInfoLiveData;
    private Observer<Long> userInfoObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long userId) {
            if (!CollectionUtils.objectEquals(currentUserId, userId)) {
                currentUserId = userId;
                // A null id is reported as -1.
                onLoginStateUpdate(userId != null ? userId : -1L);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        if (isObserveBabyAndUserInfo()) {
            userLiveData = BaseApplication.getShareInfo().getUserIdLiveData();
            currentUserId = userLiveData.getValue();
            if (isForeverListen()) {
                userLiveData.observeForever(userInfoObserver);
            } else {
                userLiveData.observe(this, userInfoObserver);
            }

            babyInfoLiveData = BaseApplication.getShareInfo().getBabyInfo();
            // Seeding here means the value delivered on subscribe equals the stored one and
            // triggers no callback.
            currentBabyInfo = babyInfoLiveData.getValue();
            if (isForeverListen()) {
                babyInfoLiveData.observeForever(babyInfoObserver);
            } else {
                babyInfoLiveData.observe(this, babyInfoObserver);
            }

        }
    }


    /**
     * 是否需要监听用户信息，默认为监听
     */
    protected boolean isObserveBabyAndUserInfo() {
        return true;
    }

    /**
     * 是否强制监听 ViewModel 中返回的数据，并且在设置到最新的数据后还能接受到消息
     */
    public boolean isForeverListen() {
        return false;
    }

    /**
     * 登录状态刷新
     */
    public void onLoginStateUpdate(long userId){}

    /**
     * 宝宝信息刷新
     */
    public void onBabyStateUpdate(BabyInfo returnBabyInfo) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (babyInfoLiveData != null) {
                // removeObservers(this) detaches lifecycle-bound observers and removeObserver
                // detaches a forever observer by reference; both run because either mode may be in
                // use.
                babyInfoLiveData.removeObservers(this);
                babyInfoLiveData.removeObserver(babyInfoObserver);
                babyInfoLiveData = null;
            }
            babyInfoObserver = null;

            if (userLiveData != null) {
                userLiveData.removeObservers(this);
                userLiveData.removeObserver(userInfoObserver);
                userLiveData = null;
            }
            userInfoObserver = null;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Fragment标识,未设置时为类名,子类可覆写
     */
    public String getFragmentTag() {
        // Falls back to the simple class name when no tag is set or the tag is empty, and stores
        // it so later calls return the same value.
        if (TextUtils.isEmpty(fragmentTag)) {
            fragmentTag = getClass().getSimpleName();
        }
        return fragmentTag;
    }

    public void setFragmentTag(String tag) {
        this.fragmentTag = tag;
    }
}
