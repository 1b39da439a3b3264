/*
 * Holds a coupon cell's image view, which shows the coupon and takes clicks, and a status image
 * that the adapter hides on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroCouponListVH extends RecyclerView.ViewHolder{
    public ImageView iv;
    public ImageView ivStatus;
    public MicroCouponListVH(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        iv = itemView.findViewById(R.id.iv_cell);
        ivStatus = itemView.findViewById(R.id.iv_coupon_status);
    }
}
