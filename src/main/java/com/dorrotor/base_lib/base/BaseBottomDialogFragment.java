/*
 * Dialog fragment base that docks its window at the bottom of the screen. Once the activity
 * exists, it makes the background transparent, applies the BottomAnim animation, closes on outside
 * touch, and sizes the window to full width with the height from setHeight.
 */
package com.dorrotor.base_lib.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dorrotor.base_lib.R;

public class BaseBottomDialogFragment extends DialogFragment {
    public WindowManager.LayoutParams wlp;
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();

        getDialog().setCanceledOnTouchOutside(true);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.BottomAnim);
        window.setGravity(Gravity.BOTTOM);

        wlp = window.getAttributes();

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height =setHeight();

        window.setAttributes(wlp);
    }

    /**
     * Override to return a pixel height or a LayoutParams constant; the default wraps content.
     */
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
