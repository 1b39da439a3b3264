package com.dorrotor.base_lib.base.lifecycle;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.functions.Function;

/**
 * The lifecycle steps that RxLifecycleAppCompatActivity and RxLifecycleFragment emit and that
 * BasePresenter follows.
 */
public enum LifecycleEvent {
    ON_INIT,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY;

    /**
     * For bindToLifecycle: the event that ends a stream bound after the given one. A stream bound
     * after ON_DESTROY ends at once.
     */
    static final Function<LifecycleEvent, LifecycleEvent> END = event -> {
        switch (event) {
            case ON_INIT:
            case ON_STOP:
                return ON_DESTROY;
            case ON_START:
            case ON_PAUSE:
                return ON_STOP;
            case ON_RESUME:
                return ON_PAUSE;
            default:
                throw new OutsideLifecycleException("Cannot bind to the lifecycle after ON_DESTROY.");
        }
    };
}
