/*
 * An Activity base class that republishes its lifecycle callbacks as LifecycleEvent values on a
 * BehaviorSubject, so RxJava streams can be bound to end at a chosen event through RxLifecycle.
 * Create, start and resume are emitted after the super call, while pause, stop and destroy are
 * emitted before it. It also measures the time from onCreate to the first onResume and reports it
 * once through SLSDataBean.
 */
package com.dorrotor.base_lib.base.lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrotor.base_lib.bean.SLSDataBean;
import com.dorrotor.base_lib.service.ISLSDataService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleAppCompatActivity extends AppCompatActivity implements LifecycleView ,LifecycleProvider<LifecycleEvent> {

    /**
     * Replays the latest event to new subscribers, so a late subscriber still learns the current
     * state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        // hide() exposes the events without letting callers cast back to the subject and push
        // their own.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Streams bound here complete when the subject emits LifecycleEvent.END.
        return RxLifecycle.bind(lifecycleSubject, LifecycleEvent.END);
    }

    @Override
    @MainThread
    protected void onCreate(Bundle savedInstanceState) {
        // The timestamp is taken before super.onCreate so the measured span covers the whole
        // creation.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        lifecycleOnNext(LifecycleEvent.ON_INIT);
    }

    private long startTime,endTime;

    @Override
    @MainThread
    protected void onResume() {
        super.onResume();

        lifecycleOnNext(LifecycleEvent.ON_RESUME);

        // startTime is zeroed after the first report, so only the first resume after creation is
        // reported. For example, created at 1000 ms and resumed at 1350 ms reports 1000 and 1350
        // with the class name.
        if (startTime != 0) {
            endTime = System.currentTimeMillis();
            // Errors from reporting are caught here so they cannot break onResume.
            try {
                SLSDataBean.setPageDataHelper(startTime, endTime, getClass().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            startTime = 0;
            endTime = 0;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    @MainThread
    protected void onStart() {
        super.onStart();
        lifecycleOnNext(LifecycleEvent.ON_START);
    }

    @Override
    @MainThread
    protected void onPause() {
        lifecycleOnNext(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    @MainThread
    protected void onStop() {
        lifecycleOnNext(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    @MainThread
    protected void onDestroy() {
        lifecycleOnNext(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    private void lifecycleOnNext(LifecycleEvent event) {
        // Subclasses return false from needLifeCycle to keep every event away from subscribers.
        if (needLifeCycle() && lifecycleSubject != null) {
            lifecycleSubject.onNext(event);
        }
    }

    @Override
    public LifecycleProvider<LifecycleEvent> getLifecycleProvider() {
        return this;
    }

    protected boolean needLifeCycle() {
        return true;
    }

    /**
     * Assigned by RxLifecycleAppCompatActivity$$ARouter$$Autowired.inject. It is package-private
     * so that class can write it.
     */
    @Autowired
    ISLSDataService slsDataService;
}
