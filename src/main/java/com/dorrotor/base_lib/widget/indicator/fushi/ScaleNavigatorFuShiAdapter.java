/*
 * Feeds a CommonNavigator one scaling title view per string in titles, plus a single line
 * indicator. Each title view is built with the current title colour and passes its tap, by
 * position, to the listener from setItemClickListener. The indicator is built with the current
 * indicator colour. Both colours are read only when the views are built, so they must be set
 * before the navigator asks for those views.
 */
package com.dorrotor.base_lib.widget.indicator.fushi;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.widget.indicator.ScaleNavigatorTabTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Navigator adapter of the two-tab parenting home (baike / solid food): scaling title views and a
 * short line under the selected tab, both in the colours set by the page.
 */
public class ScaleNavigatorFuShiAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    /**
     * Both colour fields hold resource ids, not colour values; getIndicator resolves this one
     * through ContextCompat.getColor.
     */
    private int indicatorColor = R.color.base_3ACDDE;
    private int titleColor = R.color.base_222222;
    private OnItemClickListener itemClickListener;

    public ScaleNavigatorFuShiAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // titles must be non-null, and an empty list gives a navigator with no tabs.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ScaleNavigatorTabTitleView titleView = new ScaleNavigatorTabTitleView(context, titleColor);
        titleView.setText(titles.get(position));
        // The listener field is read at tap time, so a listener set after the views were built
        // still receives taps; with none set, a tap does nothing.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at a fixed 24 dp, whatever the title's width. Its two ends
        // follow different interpolators, accelerating and decelerating, so the line stretches and
        // then shrinks as it slides between tabs.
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
        void onItemClick(int index);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Expects a colour resource id.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    /**
     * Expects a colour resource id. Only title views built afterwards use it.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
