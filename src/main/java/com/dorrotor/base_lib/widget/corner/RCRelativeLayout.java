/*
 * Clips this layout's drawing to a round-cornered rectangle the size of the view. The outline is
 * built from the radii array into one shared Path, and that path is rebuilt from the current width
 * and height just before each use, so a size change needs no extra call. dispatchDraw clips the
 * children whenever any radius is positive, then strokes the same outline over them. draw also
 * clips the background, but only after setClipBackground(true). Each setter stores its value and
 * calls invalidate.
 */
package com.dorrotor.base_lib.widget.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are clipped to a rectangle with round corners. Each corner has
 * its own radius (pixels); with setClipBackground(true) the background is clipped as well.
 */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * Radii in the order top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private boolean clipBackground;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * Path.addRoundRect reads eight floats, an x and a y radius per corner clockwise from
     * top-left, so each argument fills both slots of its corner; for example, setCornerRadii(8, 8,
     * 0, 0) rounds only the top edge.
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    /**
     * Draws a border of this width (pixels) along the rounded outline, over the children; 0 draws none.
     */
    public void setStrokeWidth(int strokeWidth) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#12B4C7"));
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setClipBackground(boolean clipBackground) {
        this.clipBackground = clipBackground;
        invalidate();
    }

    /**
     * One positive entry is enough; with every radius at 0, both draw passes skip the clip and its
     * save and restore.
     */
    private boolean hasRadius() {
        for (float r : radii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    private void updatePath() {
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (clipBackground && hasRadius()) {
            updatePath();
            // The clip is taken between save and restore, so it does not carry into later drawing
            // on the same canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hasRadius()) {
            updatePath();
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
        // A new Paint has stroke width 0 and fill style, so no border appears until setStrokeWidth
        // gets a positive value; it is drawn after the restore, on top of the clipped children.
        if (strokePaint.getStrokeWidth() > 0) {
            updatePath();
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
