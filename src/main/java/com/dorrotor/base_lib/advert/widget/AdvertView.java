/*
 * A RelativeLayout that shows an advert picture, a logo and a skip label, and reports user actions
 * to an OnAdvertViewListener. The constructor inflates the layout, loads the logo and subscribes
 * throttled clicks on the skip label and the picture. Each click forwards the bean last passed to
 * setAdvertImage. setAdvertImage loads the cached image file with Glide and calls startAdvertising
 * once the drawable is ready. setSkipTime rewrites the label, and onDetachedFromWindow disposes
 * the click subscriptions.
 */
package com.dorrotor.base_lib.advert.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AdvertView extends RelativeLayout {

    public static final String TAG = "AdvertView";

    private CompositeDisposable compositeDisposable;

    private TextView tvSkip;
    private ImageView ivPic;
    private ImageView ivLogo;

    /**
     * The label format. For example, setSkipTime(3) shows "跳过 3".
     */
    private String mSkipDescFormat = "跳过 %s";

    private OnAdvertViewListener mListener;

    private AdInfoBean mAdvertData;

    public AdvertView(Context context) {
        this(context, null);
    }

    public AdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.base_widget_advert_view, this);
        compositeDisposable = new CompositeDisposable();
        tvSkip = findViewById(R.id.tv_skip);
        ivPic = findViewById(R.id.iv_pic);
        ivLogo = findViewById(R.id.iv_logo);
        // The logo drawable is chosen by AppUtils.isNicoboxApp on the application context.
        Glide.with(context).load(AppUtils.isNicoboxApp(BaseApplication.appContext) ? R.drawable.base_nicobox_image_slogen : R.drawable.base_image_slogan).into(ivLogo);
        // throttleFirst lets through only the first click in each one-second window. Taps at 0 ms
        // and 400 ms give one skip call.
        Disposable skipDisposable = RxView.clicks(tvSkip).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.skip(mAdvertData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        Disposable clickDisposable = RxView.clicks(ivPic).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.clickAdvert(mAdvertData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Both subscriptions are disposed together on detach, after which clicks are no longer
        // delivered, even if the view is attached again.
        compositeDisposable.add(skipDisposable);
        compositeDisposable.add(clickDisposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void setAdvertImage(final AdInfoBean advertInfoData) {
        // A null bean is ignored: no image is loaded, mAdvertData is unchanged and
        // startAdvertising never fires, so no countdown starts.
        if(advertInfoData == null) {
            return;
        }

        // Saved first so the click handlers forward this bean.
        mAdvertData = advertInfoData;
        NLog.info(TAG, "image = " + advertInfoData.getCacheFilePath());
        Glide.with(this)
                .load(advertInfoData.getCacheFilePath())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. No listener call is
                        // made, so a failed load never starts the fragment's countdown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        NLog.info(TAG, "onResourceReady");
                        if(mListener != null) {
                            mListener.startAdvertising(advertInfoData);
                        }
                        // False lets Glide still place the drawable into ivPic after the listener
                        // is told.
                        return false;
                    }
                }).into(ivPic);
    }

    public void setSkipTime(long time) {
        // %s applied to a long prints its decimal value, e.g. 0 gives "跳过 0".
        String skipTimeDesc = String.format(mSkipDescFormat, time);
        tvSkip.setText(skipTimeDesc);
    }

    public void setOnAdvertViewListener(OnAdvertViewListener l) {
        mListener = l;
    }

    public interface OnAdvertViewListener {
        void startAdvertising(AdInfoBean data);
        void skip(AdInfoBean data);
        void clickAdvert(AdInfoBean data);
    }

}
