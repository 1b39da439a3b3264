/*
 * One row of the report reason list: a text view shows the reason name and forwards taps, as the
 * position it was last bound to, to a ReportPostListener. Until initListener runs, no click
 * listener is set on the text view, so the row ignores taps.
 */
package com.dorrotor.base_lib.widget.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.StringUtils;

public class ReportPostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView tvOption;
    private int position;
    private ReportPostListener listener;

    public ReportPostViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvOption = itemView.findViewById(R.id.tv);
    }

    public void initListener(ReportPostListener listener, int position) {
        this.listener = listener;
        this.position = position;
        tvOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv) {
            if (listener != null) {
                listener.reportType(position);
            }
        }
    }

    public void setPostType(String type) {
        // Passes the name through StringUtils.notNullToString before setting it on the text view.
        tvOption.setText(StringUtils.notNullToString(type));
    }
}
