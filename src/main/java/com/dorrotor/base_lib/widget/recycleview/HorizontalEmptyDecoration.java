package com.dorrotor.base_lib.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: an empty space (pixels) between neighbouring items, and an edge space
 * before the first item and after the last one.
 */
public class HorizontalEmptyDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edgeSpace;

    public HorizontalEmptyDecoration(int space, int edgeSpace) {
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edgeSpace : 0;
        outRect.right = position == state.getItemCount() - 1 ? edgeSpace : space;
    }
}
