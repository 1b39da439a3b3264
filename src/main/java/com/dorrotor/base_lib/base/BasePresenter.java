/*
 * Holds a presenter's view through a soft reference and, when that view is a LifecycleView,
 * subscribes to its lifecycle stream to route each event to an overridable onView hook. Callers
 * attach a view, by constructor or attachView, before calling getView, which otherwise throws.
 * Lifecycle binding calls delegate to the view's provider until onViewDestroy, which drops the
 * view, disposes the subscription and swaps in a DestroyLifecycleProvider. After that, getView
 * hands back a proxy whose calls all return null.
 */
package com.dorrotor.base_lib.base;

import com.dorrotor.base_lib.base.lifecycle.DestroyLifecycleProvider;
import com.dorrotor.base_lib.base.lifecycle.LifecycleEvent;
import com.dorrotor.base_lib.base.lifecycle.LifecycleView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public class BasePresenter<T> implements LifecycleProvider<LifecycleEvent> {

    private boolean isViewInitialized = false;
    /**
     * Soft, so the presenter does not keep the view alive; getView covers a cleared reference.
     */
    private SoftReference<T> softReferenceView;

    /**
     * Null until a LifecycleView is attached, so lifecycle() and the bind methods need that first.
     */
    private LifecycleProvider<LifecycleEvent> provider;

    private Disposable disposable;

    public BasePresenter() {
    }

    public BasePresenter(T view) {
        this.attachView(view);
    }

    /**
     * The subscription kept in disposable is what onViewDestroy disposes; ON_DESTROY reaches
     * onViewDestroy through it, so a destroyed view tears the presenter down without an explicit
     * call.
     */
    private void initLifecycle(LifecycleProvider<LifecycleEvent> lifecycleProvider) {
        this.provider = lifecycleProvider;
        disposable = lifecycleProvider
                .lifecycle()
                .subscribe(new Consumer<LifecycleEvent>() {
                    @Override
                    public void accept(LifecycleEvent lifecycleEvent) throws Exception {
                        switch (lifecycleEvent) {
                            case ON_INIT:
                                onViewInit();
                                break;

                            case ON_START:
                                onViewStart();
                                break;

                            case ON_RESUME:
                                onViewResume();
                                break;

                            case ON_PAUSE:
                                onViewPause();
                                break;

                            case ON_STOP:
                                onViewStop();
                                break;

                            case ON_DESTROY:
                                onViewDestroy();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return provider.lifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent lifecycleEvent) {
        return provider.bindUntilEvent(lifecycleEvent);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return provider.bindToLifecycle();
    }

    protected T createNullView() {
        // Reads the type argument one level above the runtime class's direct superclass: for Sub
        // extends P and P extends BasePresenter<V>, getSuperclass() is P and its generic
        // superclass is BasePresenter<V>, giving V.
        Type mySuperClass = getClass().getSuperclass().getGenericSuperclass();
        Class c = (Class) ((ParameterizedType) mySuperClass).getActualTypeArguments()[0];
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return null;
            }
        });
    }

    // 获取 view
    public T getView() {
        if (!isViewInitialized) {
            throw new RuntimeException("view need init");
        }

        // Covers both a view reclaimed by the collector and one dropped by onViewDestroy, since
        // isViewInitialized stays true after destroy.
        if (softReferenceView == null || softReferenceView.get() == null) {
            softReferenceView = new SoftReference<>(createNullView());
        }
        return softReferenceView.get();
    }

    public void attachView(T view) {
        softReferenceView = new SoftReference<>(view);
        isViewInitialized = true;
        if (view instanceof LifecycleView) {
            initLifecycle(((LifecycleView) view).getLifecycleProvider());
        }
    }

    protected void onViewInit() {

    }

    protected void onViewStart() {

    }

    protected void onViewResume() {

    }

    protected void onViewPause() {

    }

    protected void onViewStop() {

    }

    /**
     * Subclasses overriding this keep the cleanup only by calling super.
     */
    public void onViewDestroy() {
        if (softReferenceView != null) {
            softReferenceView.clear();
            softReferenceView = null;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        provider = new DestroyLifecycleProvider();
    }
}
