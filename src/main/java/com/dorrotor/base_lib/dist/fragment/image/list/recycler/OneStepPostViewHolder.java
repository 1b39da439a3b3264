/*
 * Holds the poster row and the layout chosen at bind time, which the adapter's long-press handler
 * reads to capture the poster.
 */
package com.dorrotor.base_lib.dist.fragment.image.list.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OneStepPostViewHolder extends RecyclerView.ViewHolder{
    private View shareView;
    public OneStepPostViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    public View getShareView() {
        return shareView;
    }

    public void setShareView(View shareView) {
        this.shareView = shareView;
    }
}
