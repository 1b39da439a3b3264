/*
 * A FrameLayout with no added behaviour. Its shorter constructors chain into the three-argument
 * one, passing null attributes and -1 as the style attribute.
 */
package com.dorrotor.base_lib.exposure.view.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExNumFrameLayout extends FrameLayout {

    public ExNumFrameLayout(Context context) {
        this(context, null);
    }

    public ExNumFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExNumFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
