/*
 * Wraps the item view of a RecyclerView row, with no fields and no binding.
 */
package com.dorrotor.base_lib.common.component.footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterEmptyViewHolder extends RecyclerView.ViewHolder {
    public FooterEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
