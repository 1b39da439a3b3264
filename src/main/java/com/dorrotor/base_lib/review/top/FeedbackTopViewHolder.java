/*
 * Plain holder for a header view; it binds no data and keeps no state.
 */
package com.dorrotor.base_lib.review.top;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedbackTopViewHolder extends RecyclerView.ViewHolder{
    public FeedbackTopViewHolder(View itemView) {
        super(itemView);
    }
}
