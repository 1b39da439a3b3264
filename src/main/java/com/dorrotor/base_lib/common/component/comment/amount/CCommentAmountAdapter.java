/*
 * Shows the total comment count as one vlayout row, or as no row at all. The count and a
 * visibility flag are set from outside. They are read only when the section asks for its item
 * count or binds the row, so a change shows up once the adapter is refreshed.
 */
package com.dorrotor.base_lib.common.component.comment.amount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;

/**
 *
 * 评论总数量组件
 */
public class CCommentAmountAdapter extends BaseDelegateAdapter<CCommentAmountViewHolder> {
    private Context context;
    private int commentTotalNum;
    private boolean showTotalCommentAmount;

    public CCommentAmountAdapter(Context context) {
        this.showTotalCommentAmount = true;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CCommentAmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_component_comment_amount, parent, false);

        return new CCommentAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CCommentAmountViewHolder holder, int position) {
        holder.init(commentTotalNum);
    }

    @Override
    public int getItemCount() {
        // The row appears only when the flag is on and the count is positive, e.g. a count of 0 or
        // -1 hides it even while the flag is true.
        return showTotalCommentAmount && commentTotalNum > 0 ? 1 : 0;
    }

    public void setCommentTotalNum(int num) {
        this.commentTotalNum = num;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public void setShowTotalCommentAmount(boolean val){
        showTotalCommentAmount = val;
    }
}
