/*
 * Extends the platform ImageSpan so that an inline image is centred vertically on its line of
 * text, not set on the baseline. Every constructor passes straight to the matching ImageSpan
 * constructor. Only draw is changed: it works out a vertical offset from the paint's font metrics
 * and the drawable's bounds, then draws the drawable onto a translated canvas.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class NgmmImageSpan extends ImageSpan {

    public NgmmImageSpan(Drawable b, @NonNull String source) {
        super(b, source);
    }

    public NgmmImageSpan(Drawable b, @NonNull String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public NgmmImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    public NgmmImageSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public NgmmImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public NgmmImageSpan(@NonNull Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public NgmmImageSpan(@NonNull Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        //绘制imageSpan的画布，默认是imageSpan左下角为原点；这里平移画布到左下角是文字y轴方向的居中显示
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's vertical centre is y + (ascent + descent) / 2, since ascent is negative; half
        // the drawable's bottom is subtracted from it. For example, with y = 100, ascent = -40,
        // descent = 10 and bounds bottom = 30, (200 - 30) / 2 = 85 and 85 - 15 = 70, so the image
        // spans 70..100 around 85. This assumes bounds start at top 0. With empty bounds the
        // offset is just the centre.
        int transy = ((y + y + fm.descent + fm.ascent) / 2) - (drawable.getBounds().bottom / 2);
        // Save and restore keep the translation from leaking into whatever the canvas draws after
        // this span.
        canvas.save();
        canvas.translate(x, transy);
        //显示图片
        drawable.draw(canvas);
        canvas.restore();
    }
}
