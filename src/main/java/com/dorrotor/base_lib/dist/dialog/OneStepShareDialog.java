/*
 * A full-screen prompt whose single button opens WeChat through AppUtils and then closes the
 * dialog. Tapping the surrounding container only closes it. The views are looked up and wired in
 * onCreate, after the layout is set and the window is stretched to match parent.
 */
package com.dorrotor.base_lib.dist.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.AppUtils;

public class OneStepShareDialog extends Dialog implements View.OnClickListener {


    private ConstraintLayout container;
    private LinearLayout openWxBtn;

    public OneStepShareDialog(@NonNull Context context) {
        super(context, R.style.BaseFullScreenDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_one_step_share);
        Window window = getWindow();
        // Matching the parent makes the container cover the screen, so a tap anywhere outside the
        // button dismisses.
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        initView();
    }

    private void initView() {
        container = findViewById(R.id.base_dialog_one_step_share_container);
        openWxBtn = findViewById(R.id.base_dialog_one_step_share_btn);

        container.setOnClickListener(this);
        openWxBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.base_dialog_one_step_share_btn) {
            // 打开微信
            AppUtils.openWeChat(getContext());
            dismiss();
        } else if (id == R.id.base_dialog_one_step_share_container) {
            // 关闭弹窗
            dismiss();
        }
    }
}
