package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A flipper that shows one of its children at a time; the owner adds the children and moves on
 * with showNext (the group-buy barrage bar ticks it every few seconds).
 */
public class CustomFlipperView extends ViewFlipper {

    public CustomFlipperView(Context context) {
        super(context);
    }

    public CustomFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
