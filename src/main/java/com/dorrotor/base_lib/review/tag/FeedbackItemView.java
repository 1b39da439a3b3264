/*
 * Draws a single cell of the two-column feedback grid as a centred, single-line text box, 40dp
 * high with a 12dp top margin. It uses a GradientDrawable with 4dp corners. setSelectState
 * repaints fill, border and text colour for the cell's type and state. setMarginSide sets the side
 * margins by column.
 */
package com.dorrotor.base_lib.review.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.utils.ScreenUtils;

/**
 * One tag of the feedback grid: a rounded box, tinted while selected. A filler (type 1) draws
 * nothing.
 */
public class FeedbackItemView extends AppCompatTextView {

    /**
     * Kept as a field so setSelectState can recolour the same drawable in place.
     */
    private final GradientDrawable mBackground = new GradientDrawable();

    public FeedbackItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setSingleLine();
        int height = ScreenUtils.dp2px(40);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        params.topMargin = ScreenUtils.dp2px(12);
        setLayoutParams(params);
        mBackground.setCornerRadius(ScreenUtils.dp2px(4));
        setBackground(mBackground);
    }

    public void setTagName(String name) {
        setText(name);
    }

    public void setSelectState(int type, boolean selected) {
        // The filler's text colour is left as it was, since it shows no text.
        if (type == 1) {
            mBackground.setColor(Color.TRANSPARENT);
            mBackground.setStroke(0, Color.TRANSPARENT);
        } else if (selected) {
            // When selected, the fill, the 1dp border and the text all take the highlight colours.
            mBackground.setColor(Color.parseColor("#E8F8FA"));
            mBackground.setStroke(ScreenUtils.dp2px(1), Color.parseColor("#12B4C7"));
            setTextColor(Color.parseColor("#12B4C7"));
        } else {
            mBackground.setColor(Color.parseColor("#F5F5F5"));
            mBackground.setStroke(ScreenUtils.dp2px(1), Color.parseColor("#F5F5F5"));
            setTextColor(Color.parseColor("#333333"));
        }
        // Forces a redraw, since the drawable was changed in place.
        invalidate();
    }

    /**
     * Left-column cells keep the wide margin on the left, right-column cells on the right.
     */
    public void setMarginSide(boolean left) {
        // Assumes the RecyclerView.LayoutParams set in the constructor are still attached.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        // For example, a left cell gets 16dp on the left and 6dp on the right, and a right cell
        // the reverse, so edges get 16dp and the gap between columns is 12dp.
        params.leftMargin = ScreenUtils.dp2px(left ? 16 : 6);
        params.rightMargin = ScreenUtils.dp2px(left ? 6 : 16);
        setLayoutParams(params);
    }
}
