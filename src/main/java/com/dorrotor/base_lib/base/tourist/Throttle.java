/*
 * Holds an RxJava emitter for Long values and one for BabyInfo values, and exposes each through a
 * getter; both start null.
 */
package com.dorrotor.base_lib.base.tourist;

import com.dorrotor.base_lib.net.myBean.BabyInfo;

import io.reactivex.ObservableEmitter;

public class Throttle {

    private ObservableEmitter<Long> userChangeEmitter;

    private ObservableEmitter<BabyInfo> babyChangeEmitter;

    public ObservableEmitter<Long> getUserChangeEmitter() {
        return userChangeEmitter;
    }

    public ObservableEmitter<BabyInfo> getBabyChangeEmitter() {
        return babyChangeEmitter;
    }
}
