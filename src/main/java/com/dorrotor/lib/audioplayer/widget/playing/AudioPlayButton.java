/*
 * A compound play button that shows one of three states. onFinishInflate looks up the three child
 * images and applies the default STATE_PAUSE look. setState reapplies the look only when the state
 * actually changes. Loading shows the rotating loading background with the play control image.
 * Ready shows the base background with the same image. Pause shows the base background with the
 * pause control image.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;

import com.dorrotor.lib.audioplayer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放按钮,根据不同的播放状态变化，样式发生变化
 */
public class AudioPlayButton extends RelativeLayout {

    public static final int STATE_PAUSE = 1;
    public static final int STATE_PLAY_READY = 2;
    public static final int STATE_PLAY_LOADING = 3;

    @IntDef({STATE_PAUSE, STATE_PLAY_READY, STATE_PLAY_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE{}

    private ImageView mLoadingBg;
    private ImageView mBaseBg;
    private ImageView mStateImg;

    /**
     * Starts as STATE_PAUSE. The first look comes from onFinishInflate, not from setState.
     */
    private int mState = STATE_PAUSE;

    /**
     * 转圈动画
     */
    private RotateAnimation mRotateAnimation;

    public AudioPlayButton(Context context) {
        this(context, null);
    }

    public AudioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLoadingBg = findViewById(R.id.content_audio_play_button_loading_bg);
        mBaseBg = findViewById(R.id.content_audio_play_button_ready_bg);
        mStateImg = findViewById(R.id.content_audio_play_button_play_state);

        initViewByState();
    }

    public void setState(@STATE int state) {
        // Setting the current state again does nothing, so an ongoing loading rotation is not
        // restarted.
        if(mState != state) {
            this.mState = state;
            initViewByState();
        }
    }

    public int getState() {
        return mState;
    }

    private void initViewByState() {
        // There is no default branch, so an int outside the three constants leaves the views as
        // they are.
        switch (mState) {
            case STATE_PLAY_LOADING:
                mLoadingBg.setVisibility(VISIBLE);
                mBaseBg.setVisibility(INVISIBLE);
                startLoadingAnim();

                mStateImg.setImageResource(R.drawable.ngmm_player_audio_playing_control_play);
                break;
            case STATE_PLAY_READY:
                // The rotation is cancelled before its background is hidden, so no animation keeps
                // running on an invisible view.
                cancelLoadingAnim();
                mLoadingBg.setVisibility(INVISIBLE);
                mBaseBg.setVisibility(VISIBLE);

                mStateImg.setImageResource(R.drawable.ngmm_player_audio_playing_control_play);
                break;
            case STATE_PAUSE:
                cancelLoadingAnim();
                mLoadingBg.setVisibility(INVISIBLE);
                mBaseBg.setVisibility(VISIBLE);

                mStateImg.setImageResource(R.drawable.ngmm_player_audio_playing_control_pause);
                break;
        }
    }

    private void startLoadingAnim() {
        if(mRotateAnimation == null) {
            // One full turn about the view's centre every 500 ms. It repeats
            // forever, and the view is not held at the end angle.
            mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator lir = new LinearInterpolator();
            mRotateAnimation.setInterpolator(lir);
            mRotateAnimation.setDuration(500);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
            mRotateAnimation.setFillAfter(false);
        }
        // Rewinds the animation to 0 degrees before it is attached, so each loading phase starts
        // from the same angle.
        mRotateAnimation.reset();
        mLoadingBg.startAnimation(mRotateAnimation);
    }

    private void cancelLoadingAnim() {
        // The animation is dropped after cancel, so the next loading phase builds a new one.
        if(mRotateAnimation != null) {
            mRotateAnimation.cancel();
            mRotateAnimation = null;
        }
    }

}
