/*
 * Shows the slider's current page and total page count as two text labels in an inflated layout
 * pinned to the bottom-right of the given FrameLayout. The layout is created lazily on the first
 * updateCount with two or more pages, so until then updatePosition finds no label and does
 * nothing.
 */
package com.ralvavan.niangaomama.micropage.component.slider.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;

/**
 * 文案式样
 */
public class TextIndicator implements SliderViewPager.Indicator {

    private Context mContext;
    private FrameLayout parentView;
    private LinearLayout indicatorLayout;
    /**
     * Lets the position label be set to 1 only on the first count update that builds the view;
     * later count updates leave the current position text alone.
     */
    private Boolean hasSetFirstPoint = false;

    private TextView tvPosition;
    private TextView tvCount;

    public TextIndicator(Context context, FrameLayout parentView) {
        this.mContext = context;
        this.parentView = parentView;

    }


    @Override
    public void updateCount(int count) {
        // Zero or one page needs no indicator, so nothing is inflated; if the view already exists
        // it keeps its previous count text.
        if (count == 0 || count == 1) {
            return;
        }
        if (indicatorLayout == null) {
            // Not attached at inflation time; it is added to the parent below, after its own
            // FrameLayout params are set.
            indicatorLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.library_micro_widget_slider_text_indicator, parentView, false);
            tvPosition = (TextView) indicatorLayout.findViewById(R.id.tv_position);
            tvCount = (TextView) indicatorLayout.findViewById(R.id.tv_count);
            // Pins the indicator to the bottom-right corner, 26dp from the right edge and 10dp
            // from the bottom.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.RIGHT | Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) layoutParams).rightMargin = ScreenUtils.dp2px(26);
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = ScreenUtils.dp2px(10);
            indicatorLayout.setLayoutParams(layoutParams);
            parentView.addView(indicatorLayout);
        }
        if (!hasSetFirstPoint) {
            hasSetFirstPoint = true;
            tvPosition.setText("1");
        }

        tvCount.setText(String.valueOf(count));
    }

    @Override
    public void updatePosition(int position) {
        if (null != tvPosition) {
            // Pages are zero-based but shown one-based, so position 2 displays 3.
            tvPosition.setText(String.valueOf(position + 1));
        }
    }
}
