package com.dorrotor.base_lib.widget;

import android.view.View;

/**
 * Callbacks for the left and right buttons of a two-button dialog.
 */
public abstract class DialogOnClickListener {

    public abstract void clickLeftButton(View view);

    public abstract void clickRightButton(View view);
}
