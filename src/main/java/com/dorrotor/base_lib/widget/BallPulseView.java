/*
 * Draws three filled circles in a row and, while started, scales each one from full size down to
 * 0.3 and back in an endless 750 ms loop. The loops start 120, 240 and 360 ms apart, so the pulse
 * runs left to right. The animators' update callbacks write into mScales, which onDraw reads for
 * each ball. startAnim and stopAnim switch between the animating and normal colour, and stopAnim
 * also runs when the view leaves the window.
 */
package com.dorrotor.base_lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Three balls in a row that pulse one after another while animating (BallPulseHeader's view).
 */
public class BallPulseView extends View {

    private static final int BALL_COUNT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor = 0xffeeeeee;
    private int mAnimatingColor = 0xffe75946;
    private final float mCircleSpacing;
    /**
     * Current scale of each ball, in draw order; the animators write it, onDraw reads it, and 1
     * means full size.
     */
    private final float[] mScales = {1f, 1f, 1f};
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    /**
     * Keeps startAnim from stacking a second set of animators, and decides which colour setter
     * repaints at once.
     */
    private boolean mIsStarted;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCircleSpacing = DensityUtil.dp2px(4);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mNormalColor);
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        // While animating, the new normal colour is only stored; stopAnim applies it.
        if (!mIsStarted) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    public void setAnimatingColor(int color) {
        mAnimatingColor = color;
        if (mIsStarted) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = DensityUtil.dp2px(50);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fits three diameters plus two gaps into the shorter side. Example: a 150 px square with
        // 12 px spacing gives (150 - 24) / 6 = 21 and x = 75 - (42 + 12) = 21. The centres then
        // sit at 21, 75 and 129, and the outer balls touch both edges.
        float radius = (Math.min(getWidth(), getHeight()) - mCircleSpacing * 2) / 6;
        float x = getWidth() / 2f - (radius * 2 + mCircleSpacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < BALL_COUNT; i++) {
            canvas.save();
            float translateX = x + (radius * 2) * i + mCircleSpacing * i;
            canvas.translate(translateX, y);
            canvas.scale(mScales[i], mScales[i]);
            canvas.drawCircle(0, 0, radius, mPaint);
            canvas.restore();
        }
    }

    public void startAnim() {
        if (mIsStarted) {
            return;
        }
        mIsStarted = true;
        mPaint.setColor(mAnimatingColor);
        int[] delays = {120, 240, 360};
        for (int i = 0; i < BALL_COUNT; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(animation -> {
                mScales[index] = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            animator.start();
            mAnimators.add(animator);
        }
    }

    public void stopAnim() {
        for (ValueAnimator animator : mAnimators) {
            // Listeners go first so that end(), which jumps to the final value, writes no scale
            // and posts no redraw after the reset below.
            animator.removeAllUpdateListeners();
            animator.end();
        }
        mAnimators.clear();
        mIsStarted = false;
        for (int i = 0; i < BALL_COUNT; i++) {
            mScales[i] = 1f;
        }
        mPaint.setColor(mNormalColor);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }
}
