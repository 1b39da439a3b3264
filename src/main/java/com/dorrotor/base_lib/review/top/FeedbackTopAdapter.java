/*
 * Supplies the feedback screen's header as a single full-width row inflated from a layout. Its
 * content is fixed in that layout, so nothing is bound.
 */
package com.dorrotor.base_lib.review.top;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dorrotor.base_lib.R;

/**
 * The one header row of the feedback screen.
 */
public class FeedbackTopAdapter extends DelegateAdapter.Adapter<FeedbackTopViewHolder> {

    private final Context mContext;

    public FeedbackTopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public FeedbackTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the layout's params apply, without attaching it yet.
        return new FeedbackTopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.base_layout_feedback_top, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackTopViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the screen's state.
        return 1;
    }
}
