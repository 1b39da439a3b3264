/*
 * Draws a fixed-size image under a tab bar and slides it along with the pager. The navigator hands
 * over each title's bounds through onPositionDataProvide. onPageScrolled then interpolates between
 * the centres of the current and the next title to get mAnchorX and redraws. onDraw places the 22
 * × 10 dp image centred on that x, resting on the view's bottom edge. Nothing shows until a scroll
 * callback arrives after the position data.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Slider mark under the selected title of a search/collect tab bar: an image (base_indicator_search
 * unless another is given), centred under the title and following the pager's scroll.
 */
public class SearchIndicator extends View implements IPagerIndicator {

    private final Drawable mDrawable;
    private final int mMarkWidth;
    private final int mMarkHeight;
    /**
     * -1 means no position yet, and onDraw skips drawing while it is negative.
     */
    private float mAnchorX = -1;
    private List<PositionData> mPositionDataList;

    public SearchIndicator(Context context) {
        this(context, R.drawable.base_indicator_search);
    }

    public SearchIndicator(Context context, int imgRes) {
        super(context);
        mDrawable = ContextCompat.getDrawable(context, imgRes);
        mMarkWidth = ScreenUtils.dp2px(22);
        mMarkHeight = ScreenUtils.dp2px(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnchorX < 0 || mDrawable == null) {
            return;
        }
        // For example, an anchor at 100 px and a mark 66 px wide give left 67 and right 133.
        int left = (int) (mAnchorX - mMarkWidth / 2f);
        mDrawable.setBounds(left, getHeight() - mMarkHeight, left + mMarkWidth, getHeight());
        mDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped to the list, so on the last page current and next are the same
        // title and the mark rests on it.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float currentCenter = (current.mLeft + current.mRight) / 2f;
        float nextCenter = (next.mLeft + next.mRight) / 2f;
        // For example, centres 50 and 150 with offset 0.25 give an anchor of 75.
        mAnchorX = currentCenter + (nextCenter - currentCenter) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }
}
