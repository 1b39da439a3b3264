/*
 * Looks up every view of the top banner layout once, so MicroTopBannerAdapter can show, hide, size
 * and color them on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.topbanner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.slider.widget.SliderViewPager;
import com.ralvavan.niangaomama.micropage.component.topbanner.widget.MicroTopBannerArcBgView;

public class MicroTopBannerVH extends RecyclerView.ViewHolder {
    /**
     * Spacer whose height the adapter sets to the status bar height plus 57dp and whose color
     * follows the banner background.
     */
    public View vTopEmpty;
    public ImageView ivBigBanner;
    /**
     * Icon row, which the adapter lays out as a one-row grid.
     */
    public RecyclerView rvIcons;
    /**
     * Arc background whose head color follows the slider's blended color; it is hidden unless the
     * slider shows.
     */
    public MicroTopBannerArcBgView viewArgBg;
    /**
     * Container of the slider, shown or hidden as a whole, while sliderViewPager inside it is
     * sized and given the page adapter.
     */
    public RelativeLayout sliderView;
    public SliderViewPager sliderViewPager;
    /**
     * Hosts the dash indicator attached to the pager.
     */
    public FrameLayout framIndicator;

    public MicroTopBannerVH(View itemView) {
        super(itemView);
        vTopEmpty = itemView.findViewById(R.id.view_top_empty);
        ivBigBanner = itemView.findViewById(R.id.iv_big_banner);
        rvIcons = itemView.findViewById(R.id.rv_icons);
        viewArgBg = itemView.findViewById(R.id.view_arc);
        sliderView = itemView.findViewById(R.id.view_slider);
        sliderViewPager = itemView.findViewById(R.id.view_slider_vp);
        framIndicator = itemView.findViewById(R.id.indicator_container);
    }
}
