/*
 * An ImageView that, when the radius is above zero, clips its drawing to a rounded rectangle
 * covering the whole view; otherwise it draws as a plain ImageView.
 */
package com.dorrotor.base_lib.widget.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with round corners of one radius (pixels,
 * set by setRadius; 0 draws square corners).
 */
public class RCImageView extends ImageView {

    private int radius;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or below skips clipping altogether.
        if (radius > 0) {
            // Rebuilt on every draw from the current size, so the clip follows any resize.
            clipRect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
            // Save and restore limit the clip to the picture, so drawing done on the canvas after
            // it is not clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
