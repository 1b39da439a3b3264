package com.dorrotor.base_lib.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: puts a margin (pixels) before the first item and after the last one.
 */
public class MarginLeftRightDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginLeftRightDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == 0) {
            outRect.left = margin;
        }
        if (position == count - 1) {
            outRect.right = margin;
        }
    }
}
