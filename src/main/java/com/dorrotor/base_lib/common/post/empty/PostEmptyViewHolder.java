/*
 * Holds the text and image views of the empty-page layout, which are looked up once at
 * construction, and lets the adapter fill them.
 */
package com.dorrotor.base_lib.common.post.empty;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.StringUtils;

public class PostEmptyViewHolder extends RecyclerView.ViewHolder {
    private TextView tvEmptyDesc;
    private ImageView ivEmptyIcon;

    public PostEmptyViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * The inflated layout must contain tv_empty_desc and iv_empty_icon, because findViewById
     * returns null for an id that is not there.
     */
    private void initView() {
        tvEmptyDesc = (TextView) itemView.findViewById(R.id.tv_empty_desc);
        ivEmptyIcon = (ImageView) itemView.findViewById(R.id.iv_empty_icon);
    }

    /**
     * Passes desc through StringUtils.notNullToString before setting it on the text view.
     */
    public void setEmptyDesc(String desc){
        tvEmptyDesc.setText(StringUtils.notNullToString(desc));
    }

    public void setEmptyIcon(Drawable drawable){
        ivEmptyIcon.setImageDrawable(drawable);
    }
}
