package com.dorrotor.base_lib.base.rx;

import io.reactivex.disposables.Disposable;

/**
 * Keeps running subscriptions by tag so that they can be cancelled later.
 */
public interface IRxManager<T> {

    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancel(T tag);

    void cancelAll();
}
