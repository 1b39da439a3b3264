/*
 * Lazily creates one shared object that holds a single-shot 15-minute timer Observable on the io
 * scheduler. The timer emits 0L once after the delay and, being cold, only starts counting when
 * something subscribes to it.
 */
package com.dorrotor.base_lib.base.frontback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertCountDownTimer {
    private static AdvertCountDownTimer advertCountDownTimer;
    private Observable<Long> countDownObservable;
    private ObservableEmitter<Boolean> countDownEmitter;

    private AdvertCountDownTimer() {
        // 15分钟后超时
        countDownObservable = Observable.timer(15, TimeUnit.MINUTES, Schedulers.io());
    }

    /**
     * Returns the shared instance, creating it on the first call. Every later call gets the same
     * object.
     */
    public static AdvertCountDownTimer newInstance() {
        if (advertCountDownTimer == null) {
            synchronized (AdvertCountDownTimer.class) {
                if (advertCountDownTimer == null) {
                    advertCountDownTimer = new AdvertCountDownTimer();
                }
            }
        }
        return advertCountDownTimer;
    }

    public void start() {
    }

    public void subscribe(Observer<Long> observer) {
    }
}
