/*
 * Supplies a MagicIndicator navigator with tab titles from a list of tag names and a rounded line
 * indicator under the selected tab. Titles are colour-flipping views in fixed colours, and a tap
 * passes the title's position to the listener given at construction. The line width is kept in a
 * field so callers can change it before the indicator is built.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorAdapter extends CommonNavigatorAdapter {

    private ArrayList<String> tagNameList;
    private IndicatorListener tabListener;
    /**
     * Indicator line width in pixels, 60dp converted with the application context at construction.
     */
    private int mIndicatorLineWidth;

    public IndicatorAdapter(ViewPager viewPager, ArrayList<String> tagNameList,  IndicatorListener tabListener) {
        this.tagNameList = tagNameList;
        this.tabListener = tabListener;
        mIndicatorLineWidth = UIUtil.dip2px(BaseApplication.appContext, 60);
    }

    @Override
    public int getCount() {
        return tagNameList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        return getIPagerTitleView(context, position);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return getIPagerIndicator(context);
    }

    private IPagerIndicator getIPagerIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // Exact mode uses the fixed line width rather than the title's width; the line is 2dp tall
        // with 1dp rounded ends, its start edge accelerating and its end edge decelerating while
        // paging.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(mIndicatorLineWidth);
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(getColor(context, R.color.base_blueGreen));
        return linePagerIndicator;
    }

    private IPagerTitleView getIPagerTitleView(Context context, final int position) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);

        simplePagerTitleView.setText(tagNameList.get(position));
        simplePagerTitleView.setTextSize(16);
        // 50 raw pixels on each side, not dp.
        simplePagerTitleView.setPadding(50,0,50,0);
        simplePagerTitleView.setNormalColor(getColor(context, R.color.base_black666));
        simplePagerTitleView.setSelectedColor(getColor(context, R.color.base_blueGreen));


        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so a listener must be passed to the constructor.
                tabListener.clickTab(position);
            }
        });
        return simplePagerTitleView;
    }

    private int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    /**
     * Only indicators built after this call use the new width, since getIPagerIndicator reads the
     * field at build time.
     */
    public void setIndicatorLineWidth(int lineWidth) {
        mIndicatorLineWidth = lineWidth;
    }
}
