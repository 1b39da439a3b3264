/*
 * Pager tab title that resolves a grey normal colour and a given selected colour once at
 * construction, and on selection switches to fake-bold text, growing from 16 to 18 only when
 * scaling is enabled.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleNavigatorTabTitleView extends SimplePagerTitleView {

    private float textSize = 16;
    private float textSizeBig = 18;

    private int titleColor = R.color.base_blueGreen;

    /**
     * False by default, so unless setScalable(true) is called, selection only toggles bold and the
     * size stays at textSize.
     */
    private boolean scalable;

    public ScaleNavigatorTabTitleView(Context context) {
        super(context);
        init();
    }
    public ScaleNavigatorTabTitleView(Context context, int titleColor) {
        super(context);
        this.titleColor = titleColor;
        init();
    }

    private void init() {
        int pad = ScreenUtils.dip2px(getContext(), 18);
        setPadding(pad, 0, pad, 0);
        setNormalColor(ContextCompat.getColor(getContext(), R.color.base_black999));
        setSelectedColor(ContextCompat.getColor(getContext(), titleColor));
        setTextSize(textSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(false);
    }

    public void setScale(boolean withBig) {
        getPaint().setFakeBoldText(withBig);
        // With custom sizes 14 and 20 and scaling on, a selected title is 20sp bold and a
        // deselected one 14sp plain.
        setTextSize(withBig && scalable ? textSizeBig : textSize);
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Only stores the id; the selected colour was resolved in init, so an existing view is not
     * recoloured.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    /**
     * New sizes take effect at the next selection change, when setScale reads them; non-positive
     * input leaves both unchanged.
     */
    public void setPageTitleTextSize(int textSize, int textSizeBig) {
        if (textSize > 0 && textSizeBig > 0) {
            this.textSize = textSize;
            this.textSizeBig = textSizeBig;
        }
    }
}
