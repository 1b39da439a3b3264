package com.dorrotor.base_lib.net.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx glue for the network layer: transformers that unwrap the {@link BaseResponse} envelope or only
 * switch threads, and throttled click streams.
 */
public class RxHelper {

    /**
     * Taps within this many milliseconds of a handled tap are dropped.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Unwraps data when the code is 10000, otherwise fails with a ServerException carrying the
     * code and desc. The request runs on io and the result is delivered on the main thread.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(RxHelper.<T>unwrap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same unwrapping as handleResult, with no thread switch: it stays on the thread the source
     * emits on.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResultOnSourceThread() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(RxHelper.<T>unwrap());
            }
        };
    }

    /**
     * Keeps the whole envelope (the caller checks the code itself); only switches io to main.
     */
    public static <T> ObservableTransformer<T, T> notHandleResult() {
        return io2MainThread();
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io2MainThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * An Observable that emits data once (nothing when it is null) and completes.
     */
    public static <T> Observable<T> createObservable(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    if (data != null) {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    private static <T> Function<BaseResponse<T>, ObservableSource<T>> unwrap() {
        return new Function<BaseResponse<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                if (response.getCode() == NgmmConstant.NET_SUCCESS_CODE) {
                    return createObservable(response.getData());
                }
                return Observable.error(new ServerException(response.getCode(), response.getDesc()));
            }
        };
    }

    /**
     * Loads the image at url as a size x size bitmap on io and delivers it on the main thread.
     */
    public static Observable<Bitmap> downloadBitmap(final String url, final int size) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = Glide.with(BaseApplication.appContext)
                        .asBitmap()
                        .load(url)
                        .submit(size, size)
                        .get();
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Taps on view reach consumer, at most one per second.
     */
    public static void viewClick(View view, Consumer<Object> consumer) {
        viewClick(view, CLICK_INTERVAL, consumer);
    }

    /**
     * Taps on view reach consumer, at most one per milliseconds.
     */
    public static void viewClick(View view, long milliseconds, Consumer<Object> consumer) {
        RxView.clicks(view)
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    /**
     * Taps on any of views reach consumer, at most one per second across all of them.
     */
    public static void clickViews(Consumer<Object> consumer, View... views) {
        List<Observable<Object>> clicks = new ArrayList<>();
        for (View view : views) {
            clicks.add(RxView.clicks(view));
        }
        Observable.merge(clicks)
                .throttleFirst(CLICK_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }
}
