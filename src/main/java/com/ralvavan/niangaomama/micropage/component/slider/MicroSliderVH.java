/*
 * Holds the carousel row's views, looked up by id once when the holder is created.
 */
package com.ralvavan.niangaomama.micropage.component.slider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.slider.widget.SliderViewPager;

public class MicroSliderVH extends RecyclerView.ViewHolder {

    public RelativeLayout sliderView;
    public SliderViewPager sliderViewPager;
    public FrameLayout framIndicator;

    /**
     * sliderViewPager gets its height set on bind and hosts the slides; framIndicator is handed to
     * the chosen indicator, which adds its views into it.
     */
    public MicroSliderVH(View itemView) {
        super(itemView);
        sliderView = itemView.findViewById(R.id.view_slider);
        sliderViewPager = itemView.findViewById(R.id.view_slider_vp);
        framIndicator = itemView.findViewById(R.id.indicator_container);
    }
}
