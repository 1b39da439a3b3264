/*
 * RecyclerView footer holder that looks up its root LinearLayout once at construction so the
 * background colour can be set later.
 */
package com.dorrotor.base_lib.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout llRootContaienr;

    public FooterViewHolder( View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The item layout must contain ll_root_container, else setBgColor fails.
        llRootContaienr = itemView.findViewById(R.id.ll_root_container);
    }

    public void setBgColor(int color) {
        llRootContaienr.setBackgroundColor(color);
    }
}
