/*
 * Holds one recycler list row and looks up its invite text view once, when the holder is created,
 * for the adapter to fill.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

public class NormalTextViewVH extends RecyclerView.ViewHolder{
    public TextView tvInviteText;

    public NormalTextViewVH(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvInviteText = itemView.findViewById(R.id.tv_invite_text);
    }
}
