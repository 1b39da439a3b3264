/*
 * A full-screen dialog offers three actions for a single image and forwards each tap to a listener
 * that the caller supplies. Tapping the background only closes it. onCreate sets the layout,
 * stretches the window to fill the screen and then wires the clicks. So the view fields stay null
 * until the dialog is first shown. Each action closes the dialog before its callback runs.
 */
package com.dorrotor.base_lib.dist.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.R;

public class OneImageShareDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout container;

    private LinearLayout wxItem;
    private LinearLayout pyItem;
    private LinearLayout saveItem;

    private OnItemClickListener clickListener;

    public OneImageShareDialog(@NonNull Context context) {
        // BaseFullScreenDialog is the theme; the window is also sized to match parent in onCreate.
        super(context, R.style.BaseFullScreenDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_one_image_share);
        Window window = getWindow();
        // Filling the whole window lets the background container receive taps outside the three
        // options.
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        initView();
    }

    private void initView() {
        container = findViewById(R.id.base_dialog_one_image_share_bg);
        wxItem = findViewById(R.id.base_dialog_one_image_share_wx);
        pyItem = findViewById(R.id.base_dialog_one_image_share_py);
        saveItem = findViewById(R.id.base_dialog_one_image_share_bc);

        container.setOnClickListener(this);
        wxItem.setOnClickListener(this);
        pyItem.setOnClickListener(this);
        saveItem.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each option dismisses first, so the dialog closes even when no listener is set.
        if (id == R.id.base_dialog_one_image_share_wx) {
            dismiss();
            if (clickListener != null) clickListener.onWxClick();
        } else if (id == R.id.base_dialog_one_image_share_py) {
            dismiss();
            if (clickListener != null) clickListener.onPyClick();
        } else if (id == R.id.base_dialog_one_image_share_bc) {
            dismiss();
            if (clickListener != null) clickListener.onBcClick();
        } else if (id == R.id.base_dialog_one_image_share_bg) {
            dismiss();
        }
    }

    /**
     * May be called before or after show, since the listener is read only when a tap arrives.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * One callback per option. Each is called after the dialog is dismissed.
     */
    public interface OnItemClickListener {
        void onWxClick();
        void onPyClick();
        void onBcClick();
    }
}
