/*
 * A full-screen DialogFragment that shows a looping loading animation. onViewCreated finds the
 * image and root views, starts an interval that replays a frame animation into the image, and,
 * when shadow is off, sets up a transparent immersive status bar. onActivityCreated then makes the
 * window transparent and full screen, and undimmed when shadow is off. Tapping the root dismisses
 * the dialog, and both dismiss paths and onDestroyView release the interval subscription.
 */
package com.dorrotor.base_lib.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MathLoadingDialog extends DialogFragment {

    //loading
    private ImageView ivLoading;
    /**
     * Handle of the running interval, null when none is running, which lets releaseRes run more
     * than once without effect.
     */
    private Disposable loadingDisposable;
    /**
     * Read in onViewCreated and initWindow, so setShadow must be called before the dialog is
     * shown. A null value would fail when !shadow unboxes it.
     */
    private Boolean shadow = true;

    private RelativeLayout rlRoot;

    public static MathLoadingDialog newInstance() {
        return new MathLoadingDialog();
    }

    public void setShadow(Boolean shadow){
        this.shadow = shadow;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_dialog_math_dialog_loading, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLoading = view.findViewById(R.id.iv_loading);
        rlRoot = view.findViewById(R.id.rl_root);
        startLoading();

        if(!shadow){
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.base_transparent)
                    .keyboardEnable(true)
                    .init();
        }

    }

    private void startLoading() {
        // Emits immediately and then every 1104 ms until disposed, restarting the animation from
        // the XML drawable on each tick. The two Runnables passed along are empty.
        Observable.interval(0, 1104L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here so releaseRes can stop the ticks; without it the interval
                        // would keep running after the dialog closes.
                        loadingDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_anim_loading, ivLoading, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Any tap on the root layout closes the loader using the state-loss variant, so the
        // dismiss still goes through after the host has saved its state.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Stops the ticks before the fragment is removed.
        releaseRes();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        releaseRes();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Also covers removal that does not go through dismiss, such as the host being destroyed.
        releaseRes();
        super.onDestroyView();
    }

    private void releaseRes(){
        if(loadingDisposable != null){
            if(!loadingDisposable.isDisposed()){
                loadingDisposable.dispose();
            }
            loadingDisposable = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindow();
    }

    /**
     * Any exception here, such as one from a null dialog, is only printed, so the loader still
     * shows with the default window setup.
     */
    private void initWindow() {
        try {
            Window mWindow = getDialog().getWindow();
            if (null != mWindow) {
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                mWindow.setAttributes(lp);
                mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if(!shadow){
                    // A dim amount of 0 removes the darkening behind the dialog when shadow is
                    // off.
                    mWindow.setDimAmount(0.f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
