package com.dorrotor.base_lib.base.lifecycle;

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
    ON_DESTROY
}
