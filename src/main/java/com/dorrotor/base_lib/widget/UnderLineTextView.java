/*
 * Draws a 1dp line over the text after normal drawing, either along the bottom edge or through the
 * vertical middle, depending on linePosition. The color and position come from XML attributes.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

public class UnderLineTextView extends AppCompatTextView {
    private Paint linePaint;
    /**
     * 下划线颜色
     */
    private int underLineColor = 0xb4ffffff;

    /**
     * 高度
     */
    private int lineHeight;

    /**
     * 画线位置
     */
    private int linePosition = 0x0;

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextView);
        if (typedArray != null) {
            underLineColor = typedArray.getColor(R.styleable.UnderLineTextView_underlineColor, 0xb4ffffff);
            linePosition = typedArray.getColor(R.styleable.UnderLineTextView_linePosition, 0x0);
            typedArray.recycle();
        }

        init(context);
    }

    /**
     * lineHeight doubles as the stroke width and as the distance the bottom line is raised from
     * the bottom edge.
     */
    private void init(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(underLineColor);
        lineHeight = ScreenUtils.dip2px(context, 1);
        linePaint.setStrokeWidth(lineHeight);
    }

    /**
     * Drawn after super.onDraw so the line sits on top of the text. The bottom line's center is
     * lineHeight above the edge; with a height of 48 and lineHeight 3, it spans roughly 43.5 to
     * 46.5. A linePosition other than 0 or 1 draws no line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(linePosition == 0x0){
            canvas.drawLine(0f, getHeight() - lineHeight, getWidth(),
                    getHeight() - lineHeight, linePaint);
        }else if(linePosition == 0x1){
            canvas.drawLine(0f, getHeight() * 0.5f, getWidth(),
                    getHeight() * 0.5f, linePaint);
        }

    }
}
