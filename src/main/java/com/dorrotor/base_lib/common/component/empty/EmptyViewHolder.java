/*
 * Wraps the item view of a RecyclerView row; the constructor only hands the view to the
 * superclass.
 */
package com.dorrotor.base_lib.common.component.empty;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder{

    private RelativeLayout rl;

    public EmptyViewHolder(View itemView){
        super(itemView);
    }
}
