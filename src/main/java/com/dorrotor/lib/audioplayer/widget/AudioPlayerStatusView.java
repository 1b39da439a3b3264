/*
 * A compound button for the audio player that shows one of three icons (start, pause or loading)
 * and passes throttled taps to a listener according to which icon is showing. Callers push player
 * states into showPlayerStatus, which maps them onto showStart, showPause or showLoading. Those
 * methods update the shared currentStatusCode that the click pipeline reads. Switching between
 * start and pause plays a short rotate-and-fade on the newly shown icon. The loading icon spins
 * through a separate animator, which is cancelled when the view leaves the window and restarted
 * when it returns if it was running.
 */
package com.dorrotor.lib.audioplayer.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.constants.AudioState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class AudioPlayerStatusView extends RelativeLayout {

    private static int START = 1;//开始
    private static int PAUSE = 2;//暂停
    private static int LOADING = 3;//加载
    /**
     * Code of the icon now shown. It is 0 until showStart runs in the constructor. The show
     * methods compare against it before overwriting it, so it also tells them which icon was shown
     * before.
     */
    private int currentStatusCode;

    private ImageView ivLoading;
    private ImageView ivStart;
    private ImageView ivPause;
    private RelativeLayout rlStatusRoot;

    public AudioPlayerStatusView(Context context) {
        this(context, null);
    }

    public AudioPlayerStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioPlayerStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentStatusCode = 0;
        // Inflation must come before initView, whose findViewById lookups read the inflated
        // children. initListener in turn needs the rlStatusRoot that initView sets.
        inflate(context, R.layout.ngmm_player_widget_audio_player_status, this);
        initView();
        initListener();

        //初始默认是START
        showStart();
    }

    private void initView() {
        ivLoading = (ImageView) findViewById(R.id.iv_widget_audio_player_status_loading);
        ivStart = (ImageView) findViewById(R.id.iv_widget_audio_player_status_start);
        ivPause = (ImageView) findViewById(R.id.iv_widget_audio_player_status_pause);
        rlStatusRoot = (RelativeLayout) findViewById(R.id.rl_status_root);
    }

    private void initListener() {
        // Taps on the root layout pass through a 1500 ms throttleFirst, so only the first tap in
        // each window counts. They are then dropped while no listener is set or while the status
        // code is still 0.
        RxView.clicks(rlStatusRoot)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (onPlayerStatusListener == null) {
                            return false;
                        }
                        return true;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (currentStatusCode == 0) {
                            ToastUtils.toast("播放器初始化中...");
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new RxObserver<Object>("clickStatusView") {
                    @Override
                    public void success(Object o) {
                        // The callback follows the visible icon: start calls onClickStart, pause
                        // calls onClickPause and loading calls onClickLoading, and each call is
                        // also logged through the tracker.
                        if (currentStatusCode == START) {
                            onPlayerStatusListener.onClickStart();
                            Tracker.Content.audioPlayTrack(null,null,"音频播放控制组件 onClickStart " );
                        } else if (currentStatusCode == PAUSE) {
                            onPlayerStatusListener.onClickPause();
                            Tracker.Content.audioPlayTrack(null,null,"音频播放控制组件 onClickPause " );
                        } else if (currentStatusCode == LOADING) {
                            onPlayerStatusListener.onClickLoading();
                            Tracker.Content.audioPlayTrack(null,null,"音频播放控制组件 onClickLoading " );
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });
    }


    /**
     * start 和 pause 的按钮切换动画
     *
     * @param targetView
     * @param isClockwise true 时从 90° 转回 0°，false 时从 -90° 转回 0°，同时透明度从0变成1
     */
    private void startAndPauseAnim(ImageView targetView, boolean isClockwise) {
        int duration = 200;

        //alpha动画
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(duration);

        //rotate动画
        RotateAnimation rotateAnim;
        // Both directions end at 0° around the view's centre (0.5, 0.5 relative to itself), and
        // fillAfter keeps that final angle once the 200 ms have passed.
        if (isClockwise) {
            rotateAnim = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnim = new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnim.setDuration(duration);
        rotateAnim.setFillAfter(true);

        //组合到一起
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(rotateAnim);
        set.addAnimation(alphaAnim);
        targetView.setAnimation(set);
        set.startNow();
    }

    /**
     * 设置ui为显示
     */
    private void showStart() {
        showStatusIcon(START);

        //当前按钮需要执行的动画
        if (currentStatusCode == PAUSE) {
            startAndPauseAnim(ivStart, false);
        }

        //切换到下一个状态码
        currentStatusCode = START;
    }


    /**
     * 设置ui为暂停
     */
    private void showPause() {
        // Repeated pause calls return early, so neither the icon change nor the animation is
        // replayed.
        if (currentStatusCode == PAUSE) {
            return;
        }

        showStatusIcon(PAUSE);

        // The icon animates only when the previous one was start. For example, START to PAUSE
        // turns the pause icon from 90° back to 0°, while LOADING to PAUSE just swaps the icons.
        if (currentStatusCode == START) {
            startAndPauseAnim(ivPause, true);
        }

        //切换到下一个状态码
        currentStatusCode = PAUSE;
    }

    private void showLoading() {
        // This only sets the icon; the spinning is driven separately through displayLoadingAnim.
        showStatusIcon(LOADING);

        //切换后的状态代码
        currentStatusCode = LOADING;
    }

    /**
     * 特定状态码的控件显示隐藏
     *
     * @param currentStatusCode
     */
    private void showStatusIcon(int currentStatusCode) {
        if (currentStatusCode == START) {
            ivStart.setVisibility(VISIBLE);
            ivLoading.setVisibility(GONE);
            ivPause.setVisibility(GONE);
        } else if (currentStatusCode == PAUSE) {
            ivPause.setVisibility(VISIBLE);
            ivLoading.setVisibility(GONE);
            ivStart.setVisibility(GONE);
        } else if (currentStatusCode == LOADING) {
            ivLoading.setVisibility(VISIBLE);
            ivPause.setVisibility(GONE);
            ivStart.setVisibility(GONE);
        }
    }

    /**
     * 刷新播放器各种状态
     */
    public void showPlayerStatus(int currentPlayStatus) {

        // The playing state maps to the pause icon, while paused, stopped and completed all show
        // start. Loading returns before the spinner is touched, leaving that to callers. Every
        // other state, including unknown codes that change no icon, stops the spinner.
        if (currentPlayStatus == AudioState.OnStart) {
            this.showPause();
        } else if (currentPlayStatus == AudioState.OnPaused) {
            this.showStart();
        } else if (currentPlayStatus == AudioState.OnStopped) {
            this.showStart();
        } else if (currentPlayStatus == AudioState.OnCompletion) {
            this.showStart();
        } else if (currentPlayStatus == AudioState.OnLoading) {
            this.showLoading();
            return;
        }
        displayLoadingAnim(false);
    }

    private ObjectAnimator loadingAnim;

    /**
     * The animator is built lazily on first display: ivLoading's rotation goes linearly from 0 to
     * 360 every 1000 ms and repeats forever. Later calls reuse and restart the same animator.
     */
    public void displayLoadingAnim(boolean isDisplay) {
        if (isDisplay) {
            if (loadingAnim == null) {
                Keyframe kf0 = Keyframe.ofFloat(0f, 0);
                Keyframe kf1 = Keyframe.ofFloat(1f, 360);
                PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe(View.ROTATION, kf0, kf1);
                loadingAnim = ObjectAnimator.ofPropertyValuesHolder(ivLoading, pvh);
                loadingAnim.setRepeatCount(ValueAnimator.INFINITE);
                loadingAnim.setInterpolator(new LinearInterpolator());
                loadingAnim.setDuration(1000);
            }
            loadingAnim.start();
        } else {
            // An explicit stop also clears the reattach flag, so a spinner the caller stopped
            // stays stopped after the view returns to a window.
            resumeLoadingAnim = false;
            if (loadingAnim != null &&
                    loadingAnim.isRunning()) {
                loadingAnim.cancel();
            }
        }
    }

    private boolean resumeLoadingAnim;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeLoadingAnim) {
            displayLoadingAnim(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running state is read before displayLoadingAnim(false) clears the flag and is stored
        // afterwards. This way onAttachedToWindow restarts the spinner only if it was running at
        // detach.
        boolean wasRunning = loadingAnim != null && loadingAnim.isRunning();
        displayLoadingAnim(false);
        resumeLoadingAnim = wasRunning;
        super.onDetachedFromWindow();
    }

    private OnPlayerStatusListener onPlayerStatusListener;

    /**
     * While no listener is set, taps are filtered out before they reach the subscriber.
     */
    public void setOnPlayerStatusListener(OnPlayerStatusListener onPlayerStatusListener) {
        this.onPlayerStatusListener = onPlayerStatusListener;
    }

    public interface OnPlayerStatusListener {
        void onClickStart();

        void onClickPause();

        void onClickLoading();
    }

}
