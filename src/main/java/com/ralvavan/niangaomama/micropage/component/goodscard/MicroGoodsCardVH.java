/*
 * Holds the view references for a goods card block: a background container with top and bottom
 * images, and a rounded parent around an inner RecyclerView. The constructor looks up all five
 * views once, directly from itemView.
 */
package com.ralvavan.niangaomama.micropage.component.goodscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.widget.corner.RCRelativeLayout;
import com.ralvavan.niangaomama.library.R;

public class MicroGoodsCardVH extends RecyclerView.ViewHolder {

    public LinearLayout llBg;
    public ImageView ivBgTop;
    public ImageView ivBgBottom;
    public RCRelativeLayout rvParent;
    public RecyclerView rv;

    public MicroGoodsCardVH(@NonNull View itemView) {
        super(itemView);
        llBg = itemView.findViewById(R.id.ll_bg);
        ivBgTop = itemView.findViewById(R.id.iv_bg_top);
        ivBgBottom = itemView.findViewById(R.id.iv_bg_bottom);
        rvParent = itemView.findViewById(R.id.rrl_rv_parent);
        rv = itemView.findViewById(R.id.rv);
    }
}
