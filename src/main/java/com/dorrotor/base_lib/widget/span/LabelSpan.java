package com.dorrotor.base_lib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text as a label: smaller text (textScale times the line's size) in textColor
 * on a round-cornered block of bgColor, with padding (pixels) on both sides of the text and a gap
 * (marginRight, pixels) before the text that follows.
 */
public class LabelSpan extends ReplacementSpan {

    private final int bgColor;
    private final int radius;
    private final int textColor;
    private final float textScale;
    private final int padding;
    private final int marginRight;
    private final RectF rect = new RectF();

    public LabelSpan(int bgColor, int radius, int textColor, float textScale, int padding, int marginRight) {
        this.bgColor = bgColor;
        this.radius = radius;
        this.textColor = textColor;
        this.textScale = textScale;
        this.padding = padding;
        this.marginRight = marginRight;
    }

    private float labelTextWidth(Paint paint, CharSequence text, int start, int end) {
        float size = paint.getTextSize();
        paint.setTextSize(size * textScale);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(size);
        return width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(labelTextWidth(paint, text, start, end) + padding * 2 + marginRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float size = paint.getTextSize();
        int color = paint.getColor();
        float textWidth = labelTextWidth(paint, text, start, end);

        paint.setTextSize(size * textScale);
        Paint.FontMetrics labelMetrics = paint.getFontMetrics();
        Paint.FontMetrics lineMetrics = new Paint.FontMetrics();
        paint.setTextSize(size);
        paint.getFontMetrics(lineMetrics);
        // The label block is centred on the line's text; its height follows the smaller text.
        float centerY = y + (lineMetrics.ascent + lineMetrics.descent) / 2;
        float labelHeight = labelMetrics.descent - labelMetrics.ascent;
        rect.set(x, centerY - labelHeight / 2, x + textWidth + padding * 2, centerY + labelHeight / 2);

        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(textColor);
        paint.setTextSize(size * textScale);
        float baseline = centerY - (labelMetrics.ascent + labelMetrics.descent) / 2;
        canvas.drawText(text, start, end, x + padding, baseline, paint);

        paint.setTextSize(size);
        paint.setColor(color);
    }
}
