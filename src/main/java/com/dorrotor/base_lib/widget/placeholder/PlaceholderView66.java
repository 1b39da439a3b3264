/*
 * Behaves like PlaceHolderView but supplies its own layout through getLayoutId, which the parent
 * constructor calls; that layout must contain the same cover and close image ids.
 */
package com.dorrotor.base_lib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrotor.base_lib.R;

public class PlaceholderView66 extends PlaceHolderView {
    public PlaceholderView66(Context context) {
        super(context);
    }

    public PlaceholderView66(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView66(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.base_widget_placeholder_view_style_66;
    }
}
