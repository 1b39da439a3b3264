/*
 * Collapses concurrent token refreshes into one network call. newInstance lazily builds a single
 * shared instance bound to the first Context it is given. In refreshToken, a caller that wins the
 * compareAndSet on isRefreshing swaps in a fresh PublishSubject and subscribes it to the deferred
 * refresh request. Callers that lose just receive whichever subject is current, and so share that
 * request's outcome. The flag is cleared in doOnNext or doOnError, which lets the next
 * refreshToken start a new request.
 */
package com.dorrotor.base_lib.net.helper;

import android.content.Context;

import com.dorrotor.base_lib.bean.AccountVo;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.req.RefreshTokenParams;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * 对token过期的处理
 */
public class TokenManager {
    /**
     * Shared instance; it is created once by newInstance, and any Context passed on later calls is
     * ignored.
     */
    private static TokenManager tokenManager;

    /**
     * True from the moment a refresh is claimed until the request emits a value or fails; it keeps
     * a second request from starting meanwhile.
     */
    private AtomicBoolean isRefreshing = new AtomicBoolean(false);

    //外部的
    private PublishSubject<AccountVo> outerObservable;

    //内部真正的
    private Observable<AccountVo> innerObservable;

    /**
     * The subject has to exist before any refreshToken call can return it, so both observables are
     * built here.
     */
    private TokenManager(Context context) {
        initOuterObservable();
        initInnerObservable(context);
    }

    /**
     * Creates the instance under the class lock on the first call only; the context given then is
     * captured by the inner request for the instance's whole life.
     */
    public static TokenManager newInstance(Context context) {
        if (tokenManager == null) {
            synchronized (TokenManager.class) {
                if (tokenManager == null) {
                    tokenManager = new TokenManager(context);
                }
            }
        }
        return tokenManager;
    }

    //OuterIdea: 所有的refreshToken()都去请求这个Observable
    private void initOuterObservable() {
        outerObservable = PublishSubject.create();
    }

    //创建一个真正的刷新Token的Observable
    private void initInnerObservable(final Context context) {
        //开始创建真正的Observable
        innerObservable = Observable.defer(new Callable<ObservableSource<AccountVo>>() {
            @Override
            public ObservableSource<AccountVo> call() throws Exception {
                RefreshTokenParams params = new RefreshTokenParams();
                params.setUserId(LoginUtils.getUserId(context));
                params.setAccessToken(LoginUtils.getAccessToken(context, ""));
                String terminal = AppUtils.getTerminal(context);
                params.setTerminal(terminal);
                params.setTerminal(terminal);

                return ServiceFactory.getServiceFactory()
                        .getAccountService(context)
                        .refreshToken_Ob(params)
                        .compose(RxHelper.<AccountVo>handleResult());
            }
        })
                .doOnNext(new Consumer<AccountVo>() {
                    @Override
                    public void accept(AccountVo returnBean) throws Exception {
                        //onNext
                        isRefreshing.set(false);

                        // doOnNext runs before the value reaches the subject, so subscribers
                        // already find the new token saved in LoginUtils.
                        String accessToken = returnBean.getAccessToken();
                        //获取到AccessToken,保存一份到mAccessToken
                        LoginUtils.saveAccessToken(context, accessToken);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    // Clearing the flag on failure too lets a later refreshToken call retry.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        //onError
                        isRefreshing.set(false);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 外部就调用这个方法来刷新token
     */
    public Observable<AccountVo> refreshToken() {

        // Only the caller that flips false to true starts a request; the others just get the
        // current subject.
        if (isRefreshing.compareAndSet(false, true)) {
            refresh();
        }
        // This is read after refresh(), so the winning caller gets the subject it just created.
        return outerObservable;
    }

    //刷新的链接
    private void refresh() {
        // A new subject is made per refresh, because a PublishSubject that has received onComplete
        // or onError emits nothing further.
        PublishSubject<AccountVo> subject = PublishSubject.create();
        outerObservable = subject;
        // Subscribing starts the request; the subject then relays its value or its error to
        // everyone subscribed to it.
        innerObservable.subscribe(subject);
    }
}
