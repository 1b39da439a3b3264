package com.dorrotor.base_lib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow of menu tags on the solid-food home: the same row-by-row placement as the search flow.
 */
public class FoodMenuFlowLayout extends SearchFlowLayout {

    public FoodMenuFlowLayout(Context context) {
        super(context);
    }

    public FoodMenuFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
