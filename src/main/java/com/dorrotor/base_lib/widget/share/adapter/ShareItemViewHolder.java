/*
 * Holds one share cell's icon and label views and fills them from a ShareItemBean. Also declares
 * the callback that receives the chosen share key.
 */
package com.dorrotor.base_lib.widget.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;

/**
 * function：分享单个标签ViewHolder
 */

public class ShareItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivShareIcon;
    private TextView tvShareDesc;
    public ShareItemViewHolder(View itemView) {
        super(itemView);
        ivShareIcon = itemView.findViewById(R.id.iv_dialog_share_icon);
        tvShareDesc = itemView.findViewById(R.id.tv_dialog_share_desc);
    }

    public void initItem(ShareItemBean item) {
        // A null bean returns early, so a recycled cell keeps whatever icon and text it showed
        // before.
        if(item==null) {
            return;
        }
        ivShareIcon.setImageResource(item.getIcon());
        tvShareDesc.setText(item.getText());
    }
    public interface ShareItemListener {
        void share(String shareItem);
    }
}
