/*
 * setRating clamps the value and requests a redraw. onMeasure sizes the view from its height.
 * onDraw rebuilds the shared star path for the current content height, paints each star in the
 * empty colour, and then paints the filled part over it through a clip. Each star is a square as
 * tall as the content height, with 2dp between stars.
 */
package com.ralvavan.niangaomama.micropage.component.booklist.widget.ratestar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5; a star is filled by the part of the rating that falls
 * on it (a rating of 3.5 fills three stars and half of the fourth). Each star's outline is a
 * chain of ten VertexF points, outer and inner corners in turn.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xffffac2d;
    private static final int EMPTY_COLOR = 0xffe4e4e4;

    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSpacing;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        starSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamped to 0..5, so 7 shows five full stars and -1 shows none.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the height is not fixed, the content is 12dp tall. The width follows from the star
        // size: five stars plus four gaps plus padding. For example, 36 px stars with 6 px spacing
        // give 36*5 + 6*4 = 204 px.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize((int) (star * STAR_COUNT + starSpacing * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The star size comes from the laid-out height, not the width. The stars keep their size
        // whatever the width is.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            // The share of this star to fill. With a rating of 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5 and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            // save and restore undo the translate and the clip, so each star starts from the
            // canvas state as it was before the loop.
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            if (fill > 0f) {
                // After the translate, the clip is in the star's own coordinates. Only the left
                // fraction of the square is repainted in the fill colour, over the grey star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
            left += size + starSpacing;
        }
    }

    private void buildStar(float size) {
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        // The star fits in the size square, and its inner corners lie at 0.4 of the outer radius.
        float inner = outer * 0.4f;
        VertexF first = null;
        VertexF last = null;
        for (int i = 0; i < 10; i++) {
            // Starts at -90°, straight up, and steps 36°, so ten points go once around the centre.
            // Even i give outer tips and odd i give inner corners.
            double angle = Math.toRadians(-90 + 36 * i);
            float r = (i % 2 == 0) ? outer : inner;
            VertexF v = new VertexF(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)));
            // first keeps the head of the linked chain, and last is the tail that the next point
            // is appended to.
            if (first == null) {
                first = v;
            } else {
                last.next = v;
            }
            last = v;
        }
        // starPath is a field reused on every draw, so its old outline must be cleared first.
        starPath.reset();
        starPath.moveTo(first.x, first.y);
        for (VertexF v = first.next; v != null; v = v.next) {
            starPath.lineTo(v.x, v.y);
        }
        starPath.close();
    }
}
