package com.dorrotor.base_lib.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For a horizontal list: leaves an empty space (pixels) to the right of every item but the last.
 */
public class RightEmptyDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RightEmptyDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
