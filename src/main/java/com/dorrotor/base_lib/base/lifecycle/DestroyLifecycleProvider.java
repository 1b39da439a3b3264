package com.dorrotor.base_lib.base.lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The provider of a view that is already destroyed: its lifecycle stands at ON_DESTROY, and every
 * stream bound to it ends at once.
 */
public class DestroyLifecycleProvider implements LifecycleProvider<LifecycleEvent> {

    private final BehaviorSubject<LifecycleEvent> lifecycleSubject =
            BehaviorSubject.createDefault(LifecycleEvent.ON_DESTROY);

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bind(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject);
    }
}
