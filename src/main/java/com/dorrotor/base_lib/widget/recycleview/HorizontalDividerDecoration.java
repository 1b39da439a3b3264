/*
 * Draws a vertical bar between neighbouring items of a horizontal RecyclerView. getItemOffsets
 * widens the right side of every item but the last by dividerWidth. onDraw fills exactly that gap
 * with a rectangle in the paint colour, inset by margin at top and bottom. Both methods use the
 * same last-item test, so the reserved gaps and the drawn bars match.
 */
package com.dorrotor.base_lib.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: a vertical line of the given width (pixels) and colour between
 * neighbouring items, kept the given margin (pixels) away from the top and bottom.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final int dividerWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalDividerDecoration(Context context, int margin, int dividerWidth, int color) {
        this.margin = margin;
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a child that is being removed; the last item gets no gap, so the list
        // ends flush.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.right += dividerWidth;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and follows its translationX, so it
            // moves with the item during animations; for example, right 200, margin 8 and no
            // translation put it from 208 to 208 + dividerWidth.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, child.getTop() + margin, left + dividerWidth, child.getBottom() - margin, paint);
        }
    }
}
