/*
 * Wraps the inflated comment head view; it keeps no view references and binds nothing.
 */
package com.dorrotor.base_lib.common.component.head;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommentHeadViewHolder extends RecyclerView.ViewHolder {

    public CommentHeadViewHolder(View itemView) {
        super(itemView);
    }
}
