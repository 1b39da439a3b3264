/*
 * Feeds a CommonNavigator with one two-line title view for each LTBIndicatorTitleInfo. The
 * navigator asks getCount and getTitleView for the views and switches them with onSelected and
 * onDeselected. getIndicator returns null, so no indicator is drawn. onTitleClick does nothing
 * here, so a tap has an effect only where a subclass overrides it. findPosition maps a session
 * index back to a tab position.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.utils.CollectionUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Titles of the limited-time sale tabs, two lines each (start time over state). A tap calls
 * onTitleClick with the tab position and its session index; the selected tab is drawn in its
 * selectedColor.
 */
public class LTBIndicatorTitleAdapter extends CommonNavigatorAdapter {

    private static final int NORMAL_TITLE_COLOR = 0xff333333;

    /**
     * Stored as given, not copied. Entry i is tab position i.
     */
    private final List<LTBIndicatorTitleInfo> dataList;

    public LTBIndicatorTitleAdapter(List<LTBIndicatorTitleInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(dataList);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The tab position and sessionIndex are passed separately because they need not match; the
        // tab at position 0 may carry sessionIndex 2.
        final LTBIndicatorTitleInfo info = dataList.get(index);
        LTBTitleView titleView = new LTBTitleView(context, info);
        titleView.setOnClickListener(v -> onTitleClick(index, info.sessionIndex));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public void onTitleClick(int position, int sessionIndex) {
    }

    /**
     * The tab position of a session, or 0 when no tab shows it (ended sessions have no tab).
     */
    public int findPosition(int sessionIndex) {
        // A linear search over the tabs. A session with no tab falls back to position 0, the same
        // result as a real match at the first tab.
        for (int i = 0; i < getCount(); i++) {
            if (dataList.get(i).sessionIndex == sessionIndex) {
                return i;
            }
        }
        return 0;
    }

    private static class LTBTitleView extends LinearLayout implements IPagerTitleView {

        private final LTBIndicatorTitleInfo info;
        private final TextView tvTitle;
        private final TextView tvSummary;

        LTBTitleView(Context context, LTBIndicatorTitleInfo info) {
            super(context);
            this.info = info;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 12dp of padding on each side of every title, converted to pixels.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
            tvTitle = new TextView(context);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setText(info.title);
            tvSummary = new TextView(context);
            tvSummary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvSummary.setText(info.summary);
            addView(tvTitle);
            addView(tvSummary);
            // Starts in the deselected colours until onSelected is called.
            onDeselected(0, 0);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Both lines take the same selectedColor when selected. When deselected, the title
            // uses the fixed NORMAL_TITLE_COLOR and the summary uses its own summaryNormalColor.
            tvTitle.setTextColor(info.selectedColor);
            tvSummary.setTextColor(info.selectedColor);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            tvTitle.setTextColor(NORMAL_TITLE_COLOR);
            tvSummary.setTextColor(info.summaryNormalColor);
        }
    }
}
