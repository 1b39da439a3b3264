/*
 * Shares the logged-in user id and baby info as LiveData, each created lazily under a lock, seeded
 * from values LoginUtils has stored, and watched forever by a common observer. Setters push the
 * new value and persist it through LoginUtils; clearAllData resets only values already created, in
 * memory. Each write uses setValue on the main thread and postValue elsewhere, so off-main updates
 * land later.
 */
package com.dorrotor.base_lib.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.LoginUtils;

public class ShareInfo {
    private Context context;

    public ShareInfo(Context context) {
        this.context = context;
        // Used to run observeForever on the main thread, which LiveData requires.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private Handler mainHandler;

    private MutableLiveData<Long> userIdData;

    public MutableLiveData<Long> getUserIdLiveData() {
        if (userIdData == null) {
            // Double-checked on this, the same lock the synchronized setters hold, so two first
            // callers create one LiveData and register one observer.
            synchronized (this) {
                if (userIdData == null) {
                    userIdData = new MutableLiveData<>();
                    long userId = LoginUtils.getUserId();
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        userIdData.setValue(userId);
                    } else {
                        userIdData.postValue(userId);
                    }

                    if (null != mainHandler) {
                        // Posted even when already on the main thread, so the observer attaches
                        // only after the current main-thread task ends.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                userIdData.observeForever(CommonUserInfoObserver.INSTANCE);
                            }
                        });
                    }
                }
            }
        }

        return userIdData;
    }

    public synchronized void setUserIdLiveData(long id) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Going through the getter creates and seeds the LiveData first if no one has read it
            // yet.
            getUserIdLiveData().setValue(id);
        } else {
            getUserIdLiveData().postValue(id);
        }

        //存持久化id
        LoginUtils.saveUserId(id);
    }

    @Nullable
    private MutableLiveData<BabyInfo> babyInfo;

    public MutableLiveData<BabyInfo> getBabyInfo() {
        if (babyInfo == null) {
            synchronized (this) {
                if (babyInfo == null) {
                    babyInfo = new MutableLiveData<>();
                    BabyInfo info = LoginUtils.getBabyInfo(context);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        babyInfo.setValue(info);
                    } else {
                        babyInfo.postValue(info);
                    }

                    if (null != mainHandler) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                babyInfo.observeForever(CommonBabyInfoObserver.INSTANCE);
                            }
                        });
                    }
                }
            }
        }

        return babyInfo;
    }

    public synchronized void setBabyInfo(BabyInfo info) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getBabyInfo().setValue(info);
        } else {
            getBabyInfo().postValue(info);
        }

        //存持久化
        LoginUtils.saveBabyInfo(context, info);
    }

    /**
     * 清空数据
     */
    public void clearAllData() {
        // Resets to -1L and null without calling LoginUtils, so the stored id and baby info
        // survive and reseed a new ShareInfo.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (userIdData != null) {
                userIdData.setValue(-1L);
            }

            if (babyInfo != null) {
                babyInfo.setValue(null);
            }
        } else {
            if (userIdData != null) {
                userIdData.postValue(-1L);
            }

            if (babyInfo != null) {
                babyInfo.postValue(null);
            }
        }
    }
}
