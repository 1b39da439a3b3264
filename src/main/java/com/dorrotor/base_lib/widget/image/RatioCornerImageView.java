/*
 * Rounded-corner image view that can force a fixed width-to-height ratio: XML sets the ratio and
 * the base side, and onMeasure derives the other side as an exact size.
 */
package com.dorrotor.base_lib.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.widget.corner.RCImageView;

public class RatioCornerImageView extends RCImageView {

    /**
     * Width divided by height; 0, the XML default, turns the ratio logic off.
     */
    public float ratio;
    private boolean baseOnWidth;

    public boolean measureEnable = true;
    public RatioCornerImageView(Context context) {
        this(context, null);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RatioCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioCornerImageView);
        ratio = a.getFloat(R.styleable.RatioCornerImageView_ratio, 0);
        baseOnWidth = a.getBoolean(R.styleable.RatioCornerImageView_baseWidth, true);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // With baseOnWidth, a 300px width and ratio 1.5 give an exact height of (int)(300 / 1.5) =
        // 200; otherwise a 200px height gives width 300. The cast truncates.
        if(ratio != 0 && measureEnable) {
            if (baseOnWidth) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Ignores zero, negative and unchanged values, so it cannot switch the ratio logic off; a new
     * value triggers a fresh measure.
     */
    public void setRatio(float ratio) {
        if (ratio > 0 && this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }
}
