/*
 * Shows one promotional banner picked by ResourceManager, slides it out of view and back, and
 * reports what happens to an optional listener. A caller passes a terminal string and a
 * slot/detail pair to showResource. That method loads the detail's picture with Glide and sizes
 * the banner to the image's aspect ratio. Once the image is ready, it records the impression and
 * fires onViewPopup. Tapping the banner opens the detail's target URL and fires onClickPopup,
 * while the close button slides the view down by its own height, sets it GONE and fires
 * onDismissPopup. hide() slides the banner down for a while and schedules show() 500 ms after the
 * slide ends, which moves it back to a translation of zero.
 */
package com.dorrotor.base_lib.resource;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Expects the inflated layout to contain iv_banner and iv_close, with iv_banner's layout params
 * being ConstraintLayout params, because changeResourceImageViewBounds casts them.
 */
public class ResourceBannerView extends FrameLayout {
    public static final String TAG = "ResourceView";

    private ImageView ivBanner;
    private ImageView ivClose;

    /**
     * Slot (first) and detail (second) from the last showResource call. They are stored even when
     * null, so later clicks and dismiss callbacks report whatever was last passed.
     */
    private Pair<com.dorrotor.base_lib.net.res.ad.AdPopupHo, com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo> resourceData;
    /**
     * Holds the two click subscriptions. clear() is used on detach rather than dispose(), so the
     * same container can take new subscriptions when the view is attached again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ResourceBannerView(Context context) {
        this(context, null);
    }

    public ResourceBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ResourceBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root makes the layout's views children of this FrameLayout,
        // and initView and initListener need those children to exist.
        inflate(context, R.layout.base_widget_resource, this);
        initView();
        initListener();
    }


    private void initView() {
        ivBanner = (ImageView) this.findViewById(R.id.iv_banner);
        ivClose = (ImageView) this.findViewById(R.id.iv_close);
    }

    private void initListener() {
        // throttleFirst lets the first tap through and drops further taps within the next 500 ms,
        // so a double tap opens the target only once.
        compositeDisposable.add(
                RxView.clicks(ivBanner).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Exceptions from navigation or the listener are caught here; if
                                // they escaped the consumer, RxJava would end the click
                                // subscription.
                                try {
                                    if (resourceData != null && resourceData.second != null) {
                                        // Navigation is requested before onClickPopup, so the
                                        // listener is notified after the page has been asked for.
                                        openResourcePage(resourceData.second);
                                        if (resourceBannerViewListener != null) {
                                            resourceBannerViewListener.onClickPopup(terminal,resourceData);
                                        }
                                    } else {
                                        // Without a detail there is no URL to open, so only a
                                        // debug toast appears and no click is reported.
                                        ToastUtils.debugToast("资源为null，无法跳转");
                                    }
                                } catch (Exception e) {
                                }

                            }
                        },
                        new Consumer<Throwable>() {
                            // An error consumer, even an empty one, stops RxJava from sending a
                            // stream error to its global error handler.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));

        compositeDisposable.add(
                RxView.clicks(ivClose).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                try {
                                    // Dismissal is animated, so visibility and onDismissPopup
                                    // change only when the slide-down finishes.
                                    playDismissAnim();
                                } catch (Exception e) {
                                }

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));

    }

    /**
     * 打开资源本体
     */
    private void openResourcePage(AdPopupDetailHo resourceVO) {
        // ResourceManager returns the mini-program link when one can be built and the detail's
        // plain URL otherwise; H5LinkSkipper then handles that string.
        String targetUrl = ResourceManager.newInstance(getContext()).getResourceUrl(resourceVO);
        H5LinkSkipper.newInstance().skip(targetUrl);

    }


    /**
     * Optional receiver of impression, click and dismiss events. Every call into it is wrapped in
     * a try, so its exceptions do not escape.
     */
    private ResourceBannerViewListener resourceBannerViewListener;

    public void setResourceBannerViewListener(ResourceBannerViewListener resourceBannerViewListener) {
        this.resourceBannerViewListener = resourceBannerViewListener;
    }

    /**
     * Each callback receives the terminal and pair that were last given to showResource.
     */
    public interface ResourceBannerViewListener {
        void onViewPopup(String terminal,Pair<AdPopupHo, AdPopupDetailHo> pair);

        void onClickPopup(String terminal,Pair<AdPopupHo, AdPopupDetailHo> pair);

        void onDismissPopup(String terminal,Pair<AdPopupHo, AdPopupDetailHo> pair);
    }


    /**
     * 播放消失的动画
     */
    private void playDismissAnim() {
        // The listener's onAnimationEnd sets the view GONE. playHideAnim does nothing when the
        // view is not VISIBLE or is already fully slid down, and in that case this listener is not
        // called.
        playHideAnim(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                try {
                    if (resourceBannerViewListener != null) {
                        resourceBannerViewListener.onDismissPopup(terminal,resourceData);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Terminal string from the last showResource call, passed on to the listener and to the
     * impression record.
     */
    private String terminal;

    /**
     * Both arguments are stored before the null checks, so a null pair still replaces earlier
     * data, and only a non-null detail starts an image load. The impression is recorded and
     * onViewPopup fired only when Glide delivers the image, so a failed load reports nothing.
     */
    public void showResource(String terminal, Pair<AdPopupHo, AdPopupDetailHo> resourceData) {
        this.resourceData = resourceData;
        this.terminal = terminal;

        if (resourceData == null) {
            return;
        }

        AdPopupDetailHo resourceVO = resourceData.second;
        if (resourceVO == null) {
            return;
        }
        NLog.info(TAG, terminal + "，show");
        String url = resourceVO.getPicture();
        NLog.info(TAG, "url = " + url);

        loadResourceImage(url, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false leaves failure handling, such as any error drawable, to Glide.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // recordResourceShow sends the database write to its thread pool when called on
                // the main thread, so the insert does not block drawing.
                ResourceManager.newInstance(getContext()).recordResourceShow(terminal, resourceData);
                try {
                    if (resourceBannerViewListener != null) {
                        resourceBannerViewListener.onViewPopup(terminal,resourceData);
                    }
                } catch (Exception e) {

                }


                // false lets Glide go on to set the drawable into iv_banner.
                return false;
            }
        });
    }

    /**
     * Wraps the caller's listener so the banner is resized before the caller's code runs, and
     * returns the caller's result to Glide.
     */
    private void loadResourceImage(String url, RequestListener<Drawable> requestListener) {
        Glide.with(this)
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .addListener(new RequestListener<Drawable>() {
                                 @Override
                                 public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                     return false;
                                 }

                                 @Override
                                 public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                     // 按图片宽高比设置约束布局的尺寸
                                     int intrinsicWidth = drawable.getIntrinsicWidth();
                                     int intrinsicHeight = drawable.getIntrinsicHeight();
                                     NLog.info(TAG, "内部宽高 intrinsicWidth= " + intrinsicWidth + ",intrinsicHeight=" + intrinsicHeight);
                                     Rect bounds = drawable.getBounds();
                                     NLog.info(TAG, "threadName = " + Thread.currentThread().getName() + ",bound = " + bounds);
                                     // Resizes from the decoded image's intrinsic size; for
                                     // example, a 750×300 image gives the ratio 750:300.
                                     changeResourceImageViewBounds(ivBanner, intrinsicWidth, intrinsicHeight);
                                     if (requestListener != null) {
                                         return requestListener.onResourceReady(drawable, o, target, dataSource, b);
                                     } else {
                                         return false;
                                     }
                                 }
                             }
                ).into(ivBanner);
    }

    /**
     * Sets the ratio as "h,W:H", so height follows width: a 750×300 image gives "h,750:300", and a
     * 375 px wide banner becomes 150 px tall. setLayoutParams is needed for the changed field to
     * trigger a new layout.
     */
    private void changeResourceImageViewBounds(ImageView imageView, int intrinsicWidth, int intrinsicHeight) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.dimensionRatio = "h," + intrinsicWidth + ":" + intrinsicHeight;
        imageView.setLayoutParams(layoutParams);
    }


    /**
     * Pending delayed reshow, kept so a later hide() can cancel an earlier timer before it starts
     * its own.
     */
    private Disposable timerShowDisposable;

    /**
     * Calls show() 500 ms after this method runs; any timer still pending is disposed first, so at
     * most one is waiting.
     */
    private void startTimerShow() {
        if (timerShowDisposable != null && (!timerShowDisposable.isDisposed())) {
            timerShowDisposable.dispose();
            timerShowDisposable = null;
        }
        // Observable.timer ticks on RxJava's computation scheduler, so observeOn moves the tick to
        // the main thread, where show() can touch the view and start animators.
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable arrives here before the tick, so onNext and onError can dispose
                // it.
                timerShowDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                NLog.info(TAG, "startTimerShow onNext");
                show();
                timerShowDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                timerShowDisposable.dispose();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /*view相关动画*/
    private boolean isPlayShowAnim = false;
    /**
     * Each flag is true from the moment its animation is requested until it ends or is cancelled,
     * so the same animation is not started twice.
     */
    private boolean isPlayHideAnim = false;


    /**
     * hideAnimator is rebuilt for each hide and set to null when it ends. showAnimator is created
     * once and reused.
     */
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;


    /**
     * Slides the view down by its measured height, but only while it is VISIBLE. If a hide is
     * already running, the new listener is added to it instead of restarting the animation.
     */
    private void playHideAnim(final Animator.AnimatorListener listener) {

        if (getVisibility() == View.VISIBLE) {
            if (isPlayHideAnim) {
                if (listener != null && hideAnimator != null) {
                    hideAnimator.addListener(listener);
                }
                return;
            }
            //尺寸大小
            int measuredHeight = getMeasuredHeight();
            //下移动画
            float translationY = getTranslationY();
            // Example: a 200 px tall banner already at translationY 200 is fully hidden, so
            // nothing runs.
            if (translationY == measuredHeight) {
                return;
            }
            isPlayHideAnim = true;

            // A running show is cancelled so that two animators never drive translationY at once;
            // its cancel callback clears isPlayShowAnim.
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.cancel();
            }
            float translationY2 = getTranslationY();
            NLog.info(TAG, "measuredHeight = " + measuredHeight);
            NLog.info(TAG, "translationY = " + translationY2);
            // Animates from the current offset, which may be partway through a cancelled show,
            // down to the full height.
            hideAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getTranslationY(), measuredHeight);
            hideAnimator.setupStartValues();
            hideAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    NLog.info(TAG, "隐藏动画开始 onAnimationStart");
                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    NLog.info(TAG, "隐藏动画结束 onAnimationEnd");

                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                    // Clearing these lets the next playHideAnim build a fresh animator; the
                    // caller's listener has already run by this point.
                    hideAnimator = null;
                    isPlayHideAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    NLog.info(TAG, "隐藏动画取消 onAnimationCancel");
                    if (listener != null) {
                        listener.onAnimationCancel(animation);
                    }
                    hideAnimator = null;
                    isPlayHideAnim = false;
                }

            });
            hideAnimator.start();
        }


    }


    /**
     * Temporary hide: after the slide-down ends, a 500 ms timer brings the banner back through
     * show(). The view stays VISIBLE, unlike the close-button path.
     */
    public void hide() {
        try {
            playHideAnim(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    NLog.info(TAG, "开启倒计时显示");

                    startTimerShow();
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // size() is 0 only after onDetachedFromWindow has cleared the container. On the first
        // attach the constructor's two subscriptions are still there, so they are not added twice.
        if (compositeDisposable != null && compositeDisposable.size() == 0) {
            initListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The click subscriptions are cleared here and recreated in onAttachedToWindow.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

    }

    /**
     * Slides the view back to translationY 0. Skipped when the view is not VISIBLE (for example
     * after a dismiss set it GONE), when a show is already running, or when the view is already at
     * 0.
     */
    public void show() {
        try {
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            if (isPlayShowAnim) {
                return;
            }
            if (getTranslationY() == 0) {
                return;
            }
            isPlayShowAnim = true;


            // Cancelling the hide runs its cancel callback, which clears isPlayHideAnim and
            // hideAnimator.
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }
            // The first call fixes the end value at 0. setupStartValues then reads the view's
            // current translation as the start on every call, so a reused animator starts from
            // wherever the view is.
            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getTranslationY(), 0);
            }
            showAnimator.setupStartValues();
            // Old listeners are removed first; otherwise the reused animator would gain one more
            // listener on every show.
            showAnimator.removeAllListeners();
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    NLog.info(TAG, "显示动画开始 onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    NLog.info(TAG, "显示动画开始 onAnimationEnd");
                    isPlayShowAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    NLog.info(TAG, "显示动画开始 onAnimationCancel");
                    isPlayShowAnim = false;
                }
            });
            showAnimator.start();
        } catch (Exception e) {

        }

    }
}
