/*
 * Supplies a MagicIndicator CommonNavigator with one title view per (name, count) pair in the
 * list, plus a single fixed-width underline indicator. The navigator calls getCount, then
 * getTitleView for each index and getIndicator once; each title view keeps its own pair, so counts
 * show as built. Taps go back through an optional OnItemClickListener as the tab index, and
 * switching the page is left to that listener.
 */
package com.dorrotor.base_lib.widget.indicator.span;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ScaleNavigatorSpanAdapter extends CommonNavigatorAdapter {

    private List<Pair<String, Integer>> tabList;
    private int titleColor = R.color.base_222222;

    public ScaleNavigatorSpanAdapter(List<Pair<String, Integer>> tabList) {
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly; the constructor and
        // setTabList accept whatever they are given.
        return tabList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        ScaleNavigatorSpanTitleView scaleTransitionPagerTitleView = new ScaleNavigatorSpanTitleView(context, tabList.get(i));
        // The title view's constructor already set 18dp side padding, so this later call replaces
        // it with 16.5dp per side, and the bottom value 4 is raw pixels, not dp.
        int padding167 = ScreenUtils.dip2px(context, 16.5);
        scaleTransitionPagerTitleView.setPadding(padding167, 0, padding167, 4);
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after the views are built still
                // receives clicks.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(i);
                }
            }
        });
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line the fixed 12dp width set below, whatever the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 12));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // An accelerating start and a faster-decelerating end make the line's two edges move at
        // different speeds while the pager scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.base_blueGreen));
        return indicator;
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Replaces the list that getCount and getTitleView read; title views already built keep the
     * pairs they were given.
     */
    public void setTabList(List<Pair<String, Integer>> tabList) {
        this.tabList = tabList;
    }
}
