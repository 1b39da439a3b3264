/*
 * Lists report reasons fetched from the server and submits a report when one is tapped. init asks
 * the model for the reason list, stores it and refreshes the whole list. Each bound row gets this
 * adapter as its click listener plus its position, so a tap comes back through reportType. That
 * call checks login first, then posts the report with the model's post id and type and the user's
 * id; a true result shows a toast, and the view is asked to close the dialog.
 */
package com.dorrotor.base_lib.widget.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import java.util.ArrayList;

public class ReportPostAdapter extends RecyclerView.Adapter<ReportPostViewHolder> implements ReportPostListener{

    private Context context;
    private ReportPostContract.View view;
    private ReportPostModel model;

    /**
     * Filled only through setReportTypeList, which init calls after the reason request succeeds; a
     * failed request leaves it unchanged.
     */
    private ArrayList<ReportType> reportTypeList;

    public ReportPostAdapter(Context context, ReportPostContract.View view, ReportPostModel model){
        this.context = context;
        this.view = view;
        this.model = model;
    }

    @Override
    public ReportPostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_item_report_post, viewGroup,false);
        return new ReportPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportPostViewHolder holder, int i) {
        if (CollectionUtils.isEmpty(reportTypeList)){
            return;
        }

        // The position is stored in the holder at bind time and used as an index into
        // reportTypeList on tap, so the list must not change without a rebind, which
        // notifyDataSetChanged in init triggers.
        holder.initListener(this, i);
        holder.setPostType(reportTypeList.get(i).getReportTypeName());
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(reportTypeList);
    }

    /**
     * Without login, nothing is sent and the login page opens instead; after logging in the user
     * must tap a reason again.
     */
    @Override
    public void reportType(int i) {
        ReportType reportType = reportTypeList.get(i);
        if (LoginUtils.isLogin(context)) {
            long postUserId = LoginUtils.getUserId(context);
            // The model's own post id and type are read back and passed in explicitly, because
            // postReport uses its arguments rather than its fields.
            model.postReport(model.getPostId(), model.getPostType(), postUserId, reportType.getReportTypeId(), new ReportPostModel.PostReportListener() {
                @Override
                public void doInSuccess(Boolean result) {
                    // The dialog closes on every success callback, even when the server answers
                    // false; only a true result shows the toast.
                    if (result){
                        ToastUtils.toast(context,"举报成功", ToastUtils.NO_BOTTOM_TAB);
                    }
                    view.dismissDialog();
                }

                @Override
                public void doInFail(String msg) {
                    ToastUtils.toast(context, msg, ToastUtils.NO_BOTTOM_TAB);
                }
            });
        }else{
            openLoginPage();
        }
    }

    private void openLoginPage() {
        ARouterEx.Login.skipToLoginPage().navigation();
    }

    public void init() {
        model.postReportType(new ReportPostModel.PostReportTypeListener() {
            @Override
            public void doInSuccess(ArrayList<ReportType> result) {
                setReportTypeList(result);
                notifyDataSetChanged();
            }

            @Override
            public void doInFail(String msg) {

            }
        });
    }

    public void setReportTypeList(ArrayList<ReportType> reportTypeList) {
        this.reportTypeList = reportTypeList;
    }
}
