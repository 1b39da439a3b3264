/*
 * Supplies a single fixed row to a vlayout DelegateAdapter. The row is laid out linearly, inflated
 * from the comment head layout and never bound to data.
 */
package com.dorrotor.base_lib.common.component.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;

public class CCommentHeadAdapter extends DelegateAdapter.Adapter<CommentHeadViewHolder> {

    private Context context;

    public CCommentHeadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CommentHeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView itself.
        View view = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.base_component_comment_head,
                        parent,
                        false
                );
        return new CommentHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHeadViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        // The count is always one, so the head row shows regardless of any data.
        return 1;
    }
}
