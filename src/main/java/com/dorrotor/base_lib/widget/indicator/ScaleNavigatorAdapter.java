/*
 * Tab adapter for a MagicIndicator navigator: each title is a ScaleNavigatorTabTitleView that
 * turns bold, and larger when scaling is on, as it is selected, with a 24dp rounded line indicator
 * beneath. Colour fields hold resource ids resolved only when a title or indicator is built, and
 * taps go by position to an optional listener.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ScaleNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private int indicatorColor = R.color.base_blueGreen;
    private int titleColor = R.color.base_blueGreen;
    private OnItemClickListener itemClickListener;
    /**
     * Copied into every title view; the two-argument constructor sets it to true.
     */
    boolean scalable;

    public ScaleNavigatorAdapter(Context context, List<String> titles) {
        this(context, titles, true);
    }

    public ScaleNavigatorAdapter(Context context, List<String> titles, boolean scalable) {
        this.titles = titles;
        this.scalable = scalable;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        // The title colour id goes through the constructor because the view resolves its selected
        // colour once while initialising.
        ScaleNavigatorTabTitleView simplePagerTitleView = new ScaleNavigatorTabTitleView(context, titleColor);
        simplePagerTitleView.setScalable(scalable);
        simplePagerTitleView.setText(titles.get(position));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Exact mode fixes the line at 24dp wide and 2dp tall with 1dp rounded ends; the start
        // edge accelerates and the end edge decelerates as the page changes.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(ContextCompat.getColor(context, indicatorColor));
        return linePagerIndicator;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public List<String> getTitles() {
        return titles;
    }

    /**
     * Replaces the list read by getCount and getTitleView; title views already built keep their
     * old text.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved when the indicator is next
     * built.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

}
