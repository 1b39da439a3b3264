/*
 * Shows a full-width action sheet pinned to the bottom of the screen, offering report for other
 * users' posts or edit and delete for the user's own. The constructor inflates the layout and sets
 * it as content, then positions the window, looks up the views and wires the clicks, in that order
 * because each step needs the one before it. Every item click calls the listener, when one is
 * given, and then closes the dialog.
 */
package com.dorrotor.base_lib.widget.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

/**
 * 动态的更多选项框（举报、编辑、删除）
 */

public class ReportMenuDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Button btnCancel;
    private TextView tvReport;
    private boolean isSelfPost;
    private OnReportMenuDialogListener OnReportMenuDialogListener;
    private LinearLayout llEditContainer;
    private TextView tvEdit;
    private TextView tvDelete;
    private long postId;

    public ReportMenuDialog(Context context, boolean isSelfPost, long postId, OnReportMenuDialogListener OnReportMenuDialogListener) {
        super(context, R.style.ShareDialog);
        this.OnReportMenuDialogListener = OnReportMenuDialogListener;
        this.isSelfPost = isSelfPost;
        this.postId = postId;
        // Inflated without a parent, so the root's layout width is not applied; initWindow sets
        // the full width on the window instead.
        view = getLayoutInflater().inflate(R.layout.base_widget_dialog_report, null);
        setContentView(view);
        initWindow();
        initView();
        initData();
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void initView() {
        btnCancel = view.findViewById(R.id.btn_cancel);
        tvReport = view.findViewById(R.id.tv_report);
        // Looked up on the dialog rather than on view; this finds the same hierarchy because
        // setContentView has already run.
        llEditContainer = findViewById(R.id.ll_eidt_root);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvDelete = view.findViewById(R.id.tv_delete);
    }

    private void initData() {
        btnCancel.setOnClickListener(this);
        tvReport.setOnClickListener(this);

        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        showDeleteMenuItem(isSelfPost);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.tv_delete) {
            // With a null listener the click only dismisses the dialog.
            if (this.OnReportMenuDialogListener != null) {
                this.OnReportMenuDialogListener.delete();
            }
            dismiss();
        } else if (id == R.id.tv_edit) {
            if (this.OnReportMenuDialogListener != null) {
                this.OnReportMenuDialogListener.edit();
            }
            dismiss();
        } else if (id == R.id.tv_report) {
            if (this.OnReportMenuDialogListener != null) {
                this.OnReportMenuDialogListener.report();
            }
            dismiss();
        }
    }

    /**
     * Despite the name, true shows the whole edit and delete container and hides report, and false
     * does the reverse, so exactly one of the two is visible.
     */
    private void showDeleteMenuItem(boolean isSelfPost) {
        if (isSelfPost) {
            llEditContainer.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            llEditContainer.setVisibility(View.GONE);
            tvReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
