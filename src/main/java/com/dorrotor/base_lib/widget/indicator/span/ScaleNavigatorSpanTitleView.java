/*
 * Renders one navigator tab as rich text: a name, optionally followed by a count, styled one way
 * when selected and another when not. Both spannables are built once in the constructor, and the
 * selection callbacks only swap which one is shown. The pair's name and count are fixed at
 * construction.
 */
package com.dorrotor.base_lib.widget.indicator.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleNavigatorSpanTitleView extends SimplePagerTitleView {
    public static final String TAG = "ScaleNavigatorSpanTitleView";

    private float textSize = 16;
    private int titleColor = R.color.base_blueGreen;
    private SpannableStringBuilder selectSpannable;
    private SpannableStringBuilder unselectSpannable;
    private String tabName;
    private int tabNum;

    public ScaleNavigatorSpanTitleView(Context context, Pair<String, Integer> info) {
        super(context);
        this.tabName = info.first;
        // A null count is treated as 0, which below means no count is appended.
        if (info.second == null) {
            this.tabNum = 0;
        } else {
            this.tabNum = info.second;
        }
        init();
    }

    private void init() {
        // The adapter sets its own padding after construction, so this value only applies when the
        // view is used elsewhere.
        int padding = ScreenUtils.dip2px(getContext(), 18);
        setPadding(padding, 0, padding, 0);
        // 被选中时的Span
        selectSpannable = new SpannableStringBuilder(tabName);
        selectSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#161721")), 0, selectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, selectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For ("Music", 5) the text becomes "Music 5"; for ("Music", 0) or a null count it stays
        // "Music".
        if (tabNum != 0) {
            // The length is taken before appending, so the new spans cover only the " 5" part and
            // not the name.
            int selectNumIndex = selectSpannable.length();
            selectSpannable.append(" " + tabNum);
            selectSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#161721")), selectNumIndex, selectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectSpannable.setSpan(new StyleSpan(Typeface.BOLD), selectNumIndex, selectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 未被选中时的Span
        unselectSpannable = new SpannableStringBuilder(tabName);
        // Unselected text is not bold, and its count gets its own color distinct from the name,
        // unlike the selected state where both parts match.
        unselectSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#595C6D")), 0, unselectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (tabNum != 0) {
            int unselectNumIndex = unselectSpannable.length();
            unselectSpannable.append(" " + tabNum);
            unselectSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#12B4C7")), unselectNumIndex, unselectSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The parent call runs first; the foreground-color spans in the text then override
        // whatever plain text color it applied.
        super.onSelected(index, totalCount);
        setText(selectSpannable);//选中时显示选中样式的文字
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setText(unselectSpannable);//未选中时显示未选中样式的文字

    }
}
