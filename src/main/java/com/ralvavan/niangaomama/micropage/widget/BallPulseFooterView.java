/*
 * Draws three filled circles in a row, centred in the view, that pulse in size one after another
 * while started. onStartAnimator records a start time and switches the paint to the animating
 * colour. Each dispatchDraw then derives every circle's scale from the elapsed time and requests
 * another frame, until onFinish clears the flag and restores the normal colour. Colours come from
 * XML attributes, the two setters or setPrimaryColors, and the setters record that a colour was
 * set by hand.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.graphics.ColorUtils;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;

public class BallPulseFooterView extends RelativeLayout {

    protected float mCircleSpacing;
    protected int mNormalColor = 0xffeeeeee;
    protected int mAnimatingColor = 0xffe75946;
    protected boolean mManualNormalColor;
    protected boolean mManualAnimationColor;
    protected Paint mPaint;
    protected long mStartTime = 0;
    protected boolean mIsStarted = false;
    protected TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public BallPulseFooterView(Context context) {
        this(context, null);
    }

    public BallPulseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Keeps the footer at least 50 dp tall so the circles have room even when the content
        // gives no height.
        setMinimumHeight(ScreenUtils.dp2px(50));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooterView);
        mPaint = new Paint();
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // The hasValue checks leave the default colours and the manual flags untouched when an
        // attribute is absent from the XML.
        if (ta.hasValue(R.styleable.BallPulseFooterView_srlNormalColor)) {
            setNormalColor(ta.getColor(R.styleable.BallPulseFooterView_srlNormalColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooterView_srlAnimatingColor)) {
            setAnimatingColor(ta.getColor(R.styleable.BallPulseFooterView_srlAnimatingColor, 0));
        }
        ta.recycle();
        mCircleSpacing = ScreenUtils.dp2px(4);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        final int width = getWidth();
        final int height = getHeight();
        // Two spacings are taken from the shorter side and the rest is split over three diameters,
        // which is six radii; for example, a 50 px tall view with 4 px spacing gives (50 - 8) / 6
        // = 7 px.
        final float radius = (Math.min(width, height) - mCircleSpacing * 2) / 6;
        // Left circle centre: one diameter plus one spacing left of the middle, so the second
        // circle lands exactly at width / 2.
        final float x = width / 2f - (radius * 2 + mCircleSpacing);
        final float y = height / 2f;
        final long now = System.currentTimeMillis();

        for (int i = 0; i < 3; i++) {
            canvas.save();
            final float translateX = x + radius * 2 * i + mCircleSpacing * i;
            long time = now - mStartTime;
            float percent = 0;
            long duration = 750;
            // Each circle lags 120 ms more than the one before (120, 240, 360 ms) within a 750 ms
            // cycle, and percent stays 0 until its delay has passed; at 500 ms the first circle
            // has (500 - 120) % 750 = 380, so percent is about 0.507.
            long fraction = (time - 120 * (i + 1)) % duration;
            if (time - 120 * (i + 1) > 0) {
                percent = 1f * fraction / duration;
            }
            float transPercent = mInterpolator.getInterpolation(percent);
            canvas.translate(translateX, y);
            // The scale shrinks from 1.0 to 0.3 as transPercent reaches 0.5, then grows back to
            // 0.3, 0.65 and 1.0 (1.4 - 0.4) by transPercent 1, so both branches meet at 0.3 and
            // the pulse is continuous.
            if (transPercent < 0.5) {
                canvas.scale(1 - transPercent * 2 * 0.7f, 1 - transPercent * 2 * 0.7f);
            } else {
                canvas.scale(transPercent * 2 * 0.7f - 0.4f, transPercent * 2 * 0.7f - 0.4f);
            }

            canvas.drawCircle(0, 0, radius, mPaint);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
        // Requesting a redraw from inside the draw keeps the animation going with no animator
        // object, and it stops on the first frame after mIsStarted becomes false.
        if (mIsStarted)
            invalidate();
    }

    
    public void onStartAnimator() {
        if (!mIsStarted) {
            // The redraw only runs later, so it already sees the flag, start time and colour set
            // on the next lines.
            invalidate();
            mIsStarted = true;
            mStartTime = System.currentTimeMillis();
            mPaint.setColor(mAnimatingColor);
        }
    }

   
    /**
     * Resets the start time and paints the circles in the normal colour; the returned value is
     * always 0.
     */
    public int onFinish() {
        mIsStarted = false;
        mStartTime = 0;
        mPaint.setColor(mNormalColor);
        return 0;
    }

    /**
     * With two or more colours, the first becomes the animating colour and the second the normal
     * colour; with one colour, the normal colour is that colour under a translucent white layer.
     * Each part runs only if its manual flag was clear on entry.
     */
    public void setPrimaryColors(int... colors) {
        if (!mManualAnimationColor) {
            if (colors.length > 1) {
                setAnimatingColor(colors[0]);
                mManualAnimationColor = false;
            }
        }
        if (!mManualNormalColor) {
            if (colors.length > 1) {
                setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
            mManualNormalColor = false;
        }
    }

    /**
     * While the animation runs, the paint keeps the animating colour and the new normal colour is
     * applied by onFinish.
     */
    public BallPulseFooterView setNormalColor(int color) {
        this.mNormalColor = color;
        this.mManualNormalColor = true;
        if (!mIsStarted) {
            mPaint.setColor(mNormalColor);
        }
        return this;
    }

   
    /**
     * While idle, the paint keeps the normal colour and the new animating colour is applied by
     * onStartAnimator.
     */
    public BallPulseFooterView setAnimatingColor(int color) {
        this.mAnimatingColor = color;
        this.mManualAnimationColor = true;
        if (mIsStarted) {
            mPaint.setColor(mAnimatingColor);
        }
        return this;
    }

}
