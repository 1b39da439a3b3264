/*
 * Seek bar that draws the elapsed and total value as "progress/max" text, formatted by
 * TimeFormatterUtils.convertToHHMMSS, on top of its thumb. The text is recomputed on each draw, so
 * it follows any setProgress or setMax call.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;

public class TextSeekBar extends AppCompatSeekBar {
    private TextPaint mTextPaint;
    private Rect textBounds;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10 dp in pixels. Centre alignment makes the drawText x the horizontal middle of the
        // text.
        mTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),10));
        textBounds = new Rect();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //要显示的内容是
        //已经播放的秒数和总秒数
        StringBuilder stringBuider = new StringBuilder();
        stringBuider.append(TimeFormatterUtils.convertToHHMMSS(getProgress()))
                .append("/")
                .append(TimeFormatterUtils.convertToHHMMSS(getMax()));
        String text = stringBuider.toString();
        mTextPaint.getTextBounds(text, 0, text.length(), textBounds);

        //绘制在滑块的中央
        Drawable thumb = getThumb();
        // Intrinsic sizes are read from the thumb drawable, so the thumb must not be null.
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();

        //计算文本的起始位置
        float x = thumb.getBounds().left + getPaddingLeft() + thumbWidth / 2;
        // The baseline is half the text height below the thumb's centre, which roughly centres the
        // text vertically. With top 0, padding 4, thumb height 40 and text height 12, y = 0 + 4 +
        // 20 + 6 = 30.
        float y = thumb.getBounds().top + getPaddingTop() + thumbHeight / 2 + textBounds.height() / 2;

        //绘制文本
        canvas.drawText(text, x, y, mTextPaint);
    }

    private String generateTime(long time) {
        // Treats time as milliseconds and shows hours only when non-zero. For example, 3725000
        // gives 3725 s, which is 1 h, 2 min and 5 s, so the result is "1:02:05". 65000 gives
        // "01:05".
        int totalSeconds = (int) (time / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return (hours == 0 ? "" : hours + ":") +
                (minutes < 10 ? "0" + minutes : minutes) +
                ":" +
                (seconds < 10 ? "0" + seconds : seconds);
    }
}
