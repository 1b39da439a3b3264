/*
 * Runs a once-per-second timer for a limited-time-to-buy block. It calls one subclass hook on
 * every tick and a second hook only when a session moves between not started, started and ended.
 * start records each session's status in a map keyed by list index. Each tick then recomputes the
 * statuses, compares them with that record, refreshes the record and reports a change. cancel
 * disposes the running timer, and start calls it first, so a monitor keeps at most one timer.
 * Ticks are observed on the Android main thread, which matches the @MainThread hooks.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import androidx.annotation.MainThread;

import com.dorrotor.base_lib.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class MicroLTBDataMonitor {
    MicroLTBBean microLTBBean;
    Disposable disposable;
    MicroLTBViewHolder holder;
    /**
     * Status codes from getSessionStatus, stored in sessionStatusMap; the change check only
     * compares them for inequality.
     */
    private static int SESSION_STATUS_UNSTART = 1;//未开始
    private static int SESSION_STATUS_START_AND_NOT_END = 2;//开始未结束
    private static int SESSION_STATUS_END = 3;//结束
    //保存每个场次的状态
    private Map<Integer, Integer> sessionStatusMap = new HashMap<>();


    public MicroLTBDataMonitor(MicroLTBBean microLTBBean, MicroLTBViewHolder holder) {
        this.microLTBBean = microLTBBean;
        this.holder = holder;
    }

    /**
     * Restarts monitoring. With a null bean or an empty session list, it stops any earlier timer
     * and returns without starting a new one.
     */
    public void start() {
        cancel();
        if (microLTBBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(microLTBBean.getList())) {
            return;
        }

        // Takes the baseline before the first tick, so the first tick reports a change only if a
        // status really moved during that second.
        updateSessionStatus();

        // interval first emits after one second and then every second until disposed; it never
        // completes on its own.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that cancel can stop this subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs before the bean checks, so the tick hook still fires while the list
                        // is empty.
                        onTimeTik(holder);

                        if (microLTBBean == null) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(microLTBBean.getList())) {
                            return;
                        }

                        List<MicroLTBSessionBean> list = microLTBBean.getList();
                        int size = list.size();
                        boolean change = false;
                        // Stops at the first session whose status differs from the record; for
                        // example, a record of [2, 1] and current statuses of [3, 1] differ at
                        // index 0, so change becomes true.
                        for (int i = 0; i < size; i++) {
                            MicroLTBSessionBean sessionBean = list.get(i);
                            int status = getSessionStatus(sessionBean);
                            int oldStatus = sessionStatusMap.get(i);
                            if (status != oldStatus) {
                                change = true;
                                break;
                            }
                        }

                        // The record is refreshed on every tick, changed or not, so each status
                        // change is reported only once.
                        updateSessionStatus();

                        if (change) {
                            onSessionStatusChange(microLTBBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error no more ticks arrive until start is called again.
                        cancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @MainThread
    protected abstract void onTimeTik(MicroLTBViewHolder holder);

    @MainThread
    public abstract void onSessionStatusChange(MicroLTBBean bean);

    /**
     * Rebuilds the index-to-status map from the current list; with a null bean or an empty list
     * the map stays empty.
     */
    private void updateSessionStatus() {
        if (sessionStatusMap == null) {
            sessionStatusMap = new HashMap<>();
        } else {
            sessionStatusMap.clear();
        }

        if (microLTBBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(microLTBBean.getList())) {
            return;
        }
        List<MicroLTBSessionBean> list = microLTBBean.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MicroLTBSessionBean sessionBean = list.get(i);
            int status = getSessionStatus(sessionBean);
            sessionStatusMap.put(i, status);
        }
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * isEnd is checked only once a session has started, so a session that reports ended but not
     * started counts as not started.
     */
    public int getSessionStatus(MicroLTBSessionBean sessionBean) {
        return sessionBean.isStart() ?
                (sessionBean.isEnd() ? SESSION_STATUS_END : SESSION_STATUS_START_AND_NOT_END) :
                SESSION_STATUS_UNSTART;
    }

    public MicroLTBViewHolder getHolder() {
        return holder;
    }
}
