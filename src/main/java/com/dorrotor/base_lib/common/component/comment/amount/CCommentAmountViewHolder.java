/*
 * Holds the comment count row and writes the total into its text view in parentheses.
 */
package com.dorrotor.base_lib.common.component.comment.amount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

/**
 *
 * 评论总数量组件
 */
public class CCommentAmountViewHolder extends RecyclerView.ViewHolder {
    private TextView tvCommentAmount;

    public CCommentAmountViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvCommentAmount = itemView.findViewById(R.id.tv_component_comment_amount_num);
    }

    public void init(long commentAmount) {
        // e.g. 12 is shown as "(12)"; the int count from the adapter is widened to long.
        tvCommentAmount.setText("(" + commentAmount + ")");
    }
}
