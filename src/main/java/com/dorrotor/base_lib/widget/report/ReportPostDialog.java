/*
 * A bottom-anchored DialogFragment in which a user picks a reason to report a post. onCreate runs
 * ARouter injection; onCreateDialog builds the Dialog with its content layout; onCreateView then
 * sizes the window, finds the list and cancel button inside that Dialog, creates a ReportPostModel
 * from postId and postType plus a ReportPostAdapter, and starts the reason request. The adapter
 * calls back through the ReportPostContract.View methods to show messages or close the dialog.
 */
package com.dorrotor.base_lib.widget.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ToastUtils;

public class ReportPostDialog extends DialogFragment implements View.OnClickListener, ReportPostContract.View {

    private RecyclerView rvList;
    private Button btnCancel;
    private ReportPostAdapter reportPostAdapter;

    /**
     * Not private and not final; read when initData builds the model, so a value must be in place
     * before onCreateView runs.
     */
    long postId;

    int postType;

    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * Relies on onCreateDialog having already created mDialog, as DialogFragment does before
     * onCreateView; the step order matters because initData uses the views initView finds and
     * initEvent uses the adapter initData creates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWindow();
        initView();
        initData();
        initEvent();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.ShareDialog);
        // The layout is set on the Dialog itself, so every view is looked up through mDialog
        // rather than a fragment view.
        mDialog.setContentView(R.layout.base_widget_report_post_dialog);
        return mDialog;
    }

    private void initWindow() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
    }

    private void initView() {
        rvList = (RecyclerView) mDialog.findViewById(R.id.rv_list);
        btnCancel = (Button) mDialog.findViewById(R.id.btn_cancel);
    }

    private void initData() {
        // onClick reacts only to the cancel button's id, so a click on the list itself does
        // nothing.
        rvList.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        ReportPostModel model = new ReportPostModel(getContext(), postId, postType);
        reportPostAdapter = new ReportPostAdapter(getContext(), this, model);
        rvList.setAdapter(reportPostAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            closeReportPage();
        }
    }

    private void closeReportPage() {
        dismiss();
    }

    private void initEvent() {
        // Starts the asynchronous reason request; rows appear only once it succeeds.
        reportPostAdapter.init();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.toast(getContext(), msg, ToastUtils.NO_BOTTOM_TAB);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
