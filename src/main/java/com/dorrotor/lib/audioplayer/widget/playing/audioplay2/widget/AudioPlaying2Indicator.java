/*
 * Draws a single bitmap marker under a MagicIndicator tab strip, centred on the selected tab. The
 * navigator supplies tab geometry through onPositionDataProvide, and onPageSelected picks the
 * anchor X from that data and redraws. Scrolling callbacks are ignored, so the marker jumps
 * between tabs instead of sliding.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.dorrotor.base_lib.R;

import dyp.com.library.utils.UIUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 在这里使用滑块形状的指示器
 */

public class AudioPlaying2Indicator extends View implements IPagerIndicator {
  /**
   * Used only to offset the bitmap: half the width centres it on the anchor, and the height sets
   * how far above the bottom edge it is drawn. The bitmap itself is drawn at its natural size.
   */
  private int mTriangleWidth;
  private int mTriangleHeight;
  private Bitmap mBitmap;
  private float mAnchorX;

    private List<PositionData> mPositionDataList;

    public AudioPlaying2Indicator(Context context) {
        this(context, R.drawable.base_indicator_search);
    }

    public AudioPlaying2Indicator(Context context,int icon) {
        super(context);
        init(context,icon);
    }

    private void init(Context context,int icon) {
        mTriangleWidth = UIUtil.dip2px(context, 22);
        mTriangleHeight = UIUtil.dip2px(context, 10);
        mBitmap = BitmapFactory.decodeResource(getResources(), icon);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With anchor 150 and width 66 px, the bitmap's left edge is at 117, and its top is
        // mTriangleHeight above the view's bottom.
        canvas.drawBitmap(mBitmap, mAnchorX - mTriangleWidth / 2, getHeight() - mTriangleHeight, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //switch到哪儿，就把控件设置到哪儿
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // Only tabs 0 and 1 are measured, and the tab's centre is left plus half of its width. For
        // example, left 0 and right 100 give 50. Position 0 uses the first centre, and any other
        // position uses the second.
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, 0);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, 1);
        float mAnchorFrist = current.mLeft + (current.mRight - current.mLeft) / 2;
        float mAnchorSecond = next.mLeft + (next.mRight - next.mLeft) / 2;
        mAnchorX = position == 0 ? mAnchorFrist : mAnchorSecond;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //一个简单的滑块形状的indicator 的对应关系数据来源就是此方法，想要在哪儿
    //停下来就需要在此刻提供对应的关系。
    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        //保存对应关系
        mPositionDataList = dataList;
    }
}
