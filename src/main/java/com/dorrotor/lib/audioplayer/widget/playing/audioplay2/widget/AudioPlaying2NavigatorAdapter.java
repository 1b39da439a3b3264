/*
 * Supplies tab titles and the bitmap indicator to a MagicIndicator CommonNavigator. Each tab is a
 * ScaleNavigatorTabTitleView built from the titles list, with padding, optional text sizes and a
 * click callback that reports the tab index. Setters change the title colour, padding, text sizes
 * and indicator drawable, but they affect only views created afterwards, because getTitleView and
 * getIndicator read the fields at build time.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.widget;

import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.indicator.ScaleNavigatorSearchAdapter;
import com.dorrotor.base_lib.widget.indicator.ScaleNavigatorTabTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 播放详情页 tab indicator
 */

public class AudioPlaying2NavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Optional listener: a tab click is reported only when one is set, otherwise it is ignored.
     */
    private ScaleNavigatorSearchAdapter.OnItemClickListener itemClickListener;
    private List<String> titles;

    private int textSize;
    private int bigTextSize;
    private int indicatorImg;

    /**
     * Resource ids, not colour values. titleColor is passed to each title view when it is created.
     */
    private int indicatorColor = R.color.base_3ACDDE;
    private int titleColor = R.color.base_222222;
    private int titlePaddingBottom;

    /**
     * The context is not kept, so title views and indicators use the context the navigator passes
     * in.
     */
    public AudioPlaying2NavigatorAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    public void setIndicatorImg(int indicatorImg) {
        this.indicatorImg = indicatorImg;
    }

    public void setTextSize(int textSize,int bigTextSize){
        this.textSize = textSize;
        this.bigTextSize = bigTextSize;
    }

    public void setTitlePaddingBottom(int titlePaddingBottom) {
        this.titlePaddingBottom = titlePaddingBottom;
    }

    @Override
    public int getCount() {
        // The titles list must be non-null. Replacing it with setTitles takes effect the next time
        // the navigator queries the count.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleNavigatorTabTitleView badgeItemView = new ScaleNavigatorTabTitleView(context,titleColor);
        int padding = ScreenUtils.dip2px(context, 16.5);
        // Horizontal padding is 16.5 dp converted to pixels. Bottom padding falls back to 4 raw
        // pixels when titlePaddingBottom is zero or negative.
        badgeItemView.setPadding(padding, 0, padding, titlePaddingBottom > 0 ? titlePaddingBottom : 4);
        badgeItemView.setText(titles.get(index));

        // Sizes are applied only when both are positive, so setting just one leaves the view's
        // defaults.
        if(textSize > 0 && bigTextSize > 0){
            badgeItemView.setPageTitleTextSize(textSize,bigTextSize);
        }

        //点击回调
        badgeItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener)
                    itemClickListener.onItemClick(index);
            }
        });
        return badgeItemView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A positive drawable id selects a custom indicator image, and 0 (the default) falls back
        // to the indicator's built-in drawable.
        if(indicatorImg > 0){
            return new AudioPlaying2Indicator(context,indicatorImg);
        }
        return new AudioPlaying2Indicator(context);
    }

    public void setItemClickListener(ScaleNavigatorSearchAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
