/*
 * Draws a single horizontal dashed line across the view's full width, with its height forced to
 * the result of ScreenUtils.dp2px(1). The paint is built once at construction with a fixed dash
 * pattern, and setLineColor updates it and requests a redraw.
 */
package com.dorrotor.base_lib.widget.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.utils.ScreenUtils;

/**
 * 虚线分割线
 */


public class DashLineView extends View {
    private Paint paint; //犹如一个画笔，通过它来定义颜色、画笔样式等
    private final float dashLineHeight = 1f; //设置虚线的高度
    private int lineColor = Color.parseColor("#C9CCE1");

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();//定义画笔
        paint.setColor(lineColor); //设置画笔颜色
        // The pattern alternates 5 pixels drawn and 5 pixels blank, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[] {5, 5, 5, 5}, 0));
        // Stroke width is 1 pixel, not 1dp.
        paint.setStrokeWidth(1); //设置画笔宽度(即线的宽度)
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width from the normal measure pass is kept, but the height ignores the layout's
        // request.
        setMeasuredDimension(getMeasuredWidth(), ScreenUtils.dp2px(1));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line sits at half the height; with a 3px height it is drawn at y = 1.5.
        canvas.drawLine(0, getMeasuredHeight() / 2.0f, getMeasuredWidth() * 1.0f, getMeasuredHeight() / 2.0f, paint); //绘制虚线
    }

    /**
     * 设置虚线的颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        paint.setColor(lineColor);
        // postInvalidate schedules the redraw, and unlike invalidate it may be called off the UI
        // thread.
        postInvalidate();
    }

}
