package com.dorrotor.base_lib.base.lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A view whose lifecycle a presenter can follow.
 */
public interface LifecycleView {

    LifecycleProvider<LifecycleEvent> getLifecycleProvider();
}
