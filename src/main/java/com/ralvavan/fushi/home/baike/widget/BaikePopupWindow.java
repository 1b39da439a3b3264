/*
 * Builds a fixed-width popup from an inflated layout: the constructor inflates the view, keeps a
 * reference to its tips button, then applies the window style. The height follows the content, and
 * the width is 175 dp converted to pixels. The popup takes focus and closes on outside taps, so
 * callers only need to position and show it.
 */
package com.ralvavan.fushi.home.baike.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.fushi.R;

public class BaikePopupWindow extends PopupWindow {
    private View popupView;
    private View tipView;
    public BaikePopupWindow(Context context) {
        super(context);
        popupView = LayoutInflater.from(context).inflate(R.layout.fushi_widget_encyclopedic_window, null);
        tipView = popupView.findViewById(R.id.btn_desc_tips);
        initPopWindowStyle();
    }

    /**
     * Runs from the constructor after popupView is inflated, because setContentView needs that
     * view.
     */
    private void initPopWindowStyle(){
        setContentView(popupView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.dp2px(175));
        // A focusable PopupWindow receives key events, so Back closes the popup instead of
        // reaching the activity underneath.
        setFocusable(true);
        // A background drawable is set so that taps outside the popup can
        // dismiss it along with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

}
