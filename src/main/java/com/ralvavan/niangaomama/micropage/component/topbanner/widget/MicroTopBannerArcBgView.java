/*
 * Paints a colored band whose lower edge curves downward. It draws a pie wedge of an oval far
 * wider than the view, then fills the view's rectangle with SRC_IN on an offscreen layer, so only
 * the part of the view inside the wedge keeps the color. The color comes from setHeadColor, and
 * one shared paint draws both shapes.
 */
package com.ralvavan.niangaomama.micropage.component.topbanner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.utils.ScreenUtils;

public class MicroTopBannerArcBgView extends View {
    public static final String TAG = "ParentingH5HeadView";

    private RectF destRecF;
    private RectF srcRecF;
    private float startAngle;
    private float endAnge;

    private int screenWidth = ScreenUtils.getScreenWidth();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


    public MicroTopBannerArcBgView(Context context) {
        this(context, null);
    }

    public MicroTopBannerArcBgView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MicroTopBannerArcBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            /**
             * 以父容器左上角为原点，右下角为X轴Y轴正方向，确定扇形所在的矩形，
             * 该矩形一部分在视图可见范围内，一部分在可见范围之外
             */
            destRecF = new RectF();
            // The oval reaches 1500 px past each side and its top sits far above the view, so only
            // a shallow slice of its rim crosses the view.
            destRecF.left = -1500;

            destRecF.top = getMeasuredHeight() - (getMeasuredWidth() + 3000);
            int measuredWidth = getMeasuredWidth();
            double width = measuredWidth * 1.0 / 2;
            int x = getMeasuredWidth() / 2 + 1500;
            int measuredHeight = getMeasuredHeight();

            destRecF.right = getMeasuredWidth() + 1500;
            destRecF.bottom = getBottom();
            /**
             * 矩形左上右下对角线交点处绘制两条线，有夹角 α ，目的是被上面矩形背景用PorterDuffXfermode成半圆处于视觉上的居中位置
             */
            double tangle = width / (x - measuredHeight);
            // This is half the wedge angle, from the half-width over x minus the height; for
            // example, width 1080 and height 300 give 540/1740, about 17.2 degrees.
            double angle = Math.toDegrees(Math.atan(tangle));
            // Android measures arcs clockwise from three o'clock, so starting at 90 minus the half
            // angle and sweeping twice that centers the wedge straight down; the example gives
            // about 72.8 to 107.2 degrees.
            startAngle = (float) (90 - angle);
            endAnge = (float) (2 * angle);

            // 视图自身的矩形区域
            srcRecF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // 创建一个新图层
            int sc = canvas.saveLayer(destRecF, paint, Canvas.ALL_SAVE_FLAG);

            // 1.先画扇形
            canvas.drawArc(destRecF, startAngle, endAnge, true, paint);
            // 设置图形混合模式
            paint.setXfermode(porterDuffXfermode);
            // 2.再画长方形
            canvas.drawRect(srcRecF, paint);
            // 清除混合模式
            paint.setXfermode(null);

            // Restoring composites the layer back onto the canvas; without the separate layer,
            // SRC_IN would blend against whatever is already drawn beneath the view.
            canvas.restoreToCount(sc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHeadColor(int bgColor) {
        paint.setColor(bgColor);
        invalidate();
    }
}
