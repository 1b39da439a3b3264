/*
 * Draws a row of dots at the bottom centre of a FrameLayout and marks the one for the current
 * slide. SliderViewPager calls updateCount once the image count is known and updatePosition on
 * each page change; a dot's look comes from the selector drawable reacting to each ImageView's
 * selected state.
 */
package com.ralvavan.niangaomama.micropage.component.slider.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;

/**
 * 小圆点的指示器
 */
public class PointIndicator implements SliderViewPager.Indicator {

    private LinearLayout pointLayout;
    private FrameLayout sliderLayout;

    private Context mContext;
    /**
     * Lets the first dot be auto-selected only once in this indicator's lifetime.
     */
    private Boolean hasSetFirstPoint = false;

    public PointIndicator(Context context, FrameLayout sliderLayout){
        this.mContext = context;
        this.sliderLayout = sliderLayout;
    }

    /**
     * Each call with count >= 2 replaces the row of dots in sliderLayout.
     */
    @Override
    public void updateCount(int count) {
        // A count of 0 or 1 builds no dots and leaves any earlier row in place.
        if (count != 0 && count != 1) {
            if (pointLayout != null) {
                // Removing the old row first keeps repeated calls from stacking rows in the same
                // frame.
                sliderLayout.removeView(pointLayout);
            }
            pointLayout = new LinearLayout(mContext);
            for (int i = 0; i < count; i++) {
                ImageView point = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ScreenUtils.dip2px(mContext, 4);
                params.rightMargin = ScreenUtils.dip2px(mContext, 4);
                params.gravity = Gravity.CENTER;
                point.setLayoutParams(params);
                point.setSelected(false);
                point.setImageResource(R.drawable.library_selector_slider_indicator);
                pointLayout.addView(point);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The row sits at the bottom centre, raised 10 dp, with 4 dp margins on both sides of
            // each dot.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layoutParams.bottomMargin = ScreenUtils.dp2px(10);
            pointLayout.setLayoutParams(layoutParams);

            sliderLayout.addView(pointLayout);


            ImageView first = (ImageView) this.pointLayout.getChildAt(0);
            // Rows rebuilt by later calls start with no dot selected until updatePosition runs.
            if (!hasSetFirstPoint) {
                hasSetFirstPoint = true;
                first.setSelected(true);
            }
        }
    }

    @Override
    public void updatePosition(int position) {
        if(this.pointLayout != null) {
            int count = this.pointLayout.getChildCount();

            for(int i = 0; i < count; ++i) {
                ImageView view = (ImageView)this.pointLayout.getChildAt(i);
                // Only the dot whose index equals position is selected; an out-of-range position
                // clears all, and nothing happens before a row exists.
                view.setSelected(position == i);
            }
        }
    }
}
