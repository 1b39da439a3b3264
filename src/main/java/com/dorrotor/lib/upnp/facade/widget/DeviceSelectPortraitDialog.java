package com.dorrotor.lib.upnp.facade.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorrotor.lib.videoplayer.upnp.R;

public class DeviceSelectPortraitDialog extends DeviceSelectDialog {

    public DeviceSelectPortraitDialog(@NonNull Context context) {
        super(context, R.style.upnp_bottom_dialog);
    }

    @Override
    public int getDeviceSelectLayoutId() {
        return R.layout.upnp_layout_device_select_portrait;
    }

    @Override
    public int getDeviceItemLayoutId() {
        return R.layout.upnp_layout_device_item_portrait;
    }

    /**
     * Docks the dialog to the bottom edge at full width and content height. Clearing the decor
     * padding lets the window reach the screen edge instead of keeping the theme's default inset.
     */
    @Override
    protected void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.upnp_bottom_dialog_animation); // 添加动画
    }

    @Override
    public boolean isLandscape() {
        return false;
    }
}
