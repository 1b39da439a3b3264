/*
 * An AppCompatImageView that adds no behaviour of its own. The shorter constructors chain to the
 * three-argument one, which passes -1 as the default style attribute.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NicoPraiseView extends AppCompatImageView {

    public NicoPraiseView(Context context) {
        this(context, null);
    }

    public NicoPraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NicoPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
