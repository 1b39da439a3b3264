package com.dorrotor.base_lib.base.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subscription is kept in {@link RxManager} under its tag, so that
 * RxManager.cancel(tag) stops it, until it ends. Subclasses get start, success and fail.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private String tag;

    public RxObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RxManager.newInstance().add(tag, d);
        start(d);
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        RxManager.newInstance().remove(tag);
        fail(e);
    }

    @Override
    public void onComplete() {
        RxManager.newInstance().remove(tag);
    }

    public abstract void start(Disposable d);

    public abstract void success(T t);

    public abstract void fail(Throwable e);
}
