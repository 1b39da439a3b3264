/*
 * Looks up the views of the column bar layout once, in the constructor, and exposes them as public
 * fields. MicroPageColumnAdapter then sets their padding, visibility, images and listeners
 * directly.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroPageColumnViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout flContainer;
    public RecyclerView rvList;
    public LinearLayout llArrowContainer;
    public FrameLayout flArrowContainer;
    public ImageView ivArrowUp;
    public ImageView ivArrowDown;
    public ImageView ivTransparent;

    public MicroPageColumnViewHolder(View itemView) {
        super(itemView);
        initView();

    }


    /**
     * A layout without one of these ids leaves the matching field null.
     */
    private void initView() {
        flContainer = itemView.findViewById(R.id.fl_container);
        rvList = itemView.findViewById(R.id.rv_list);
        llArrowContainer = itemView.findViewById(R.id.ll_arrow_container);
        flArrowContainer = itemView.findViewById(R.id.fl_arrow_container);
        ivArrowUp = itemView.findViewById(R.id.iv_arrow_up);
        ivArrowDown = itemView.findViewById(R.id.iv_arrow_down);
        ivTransparent = itemView.findViewById(R.id.iv_transparent_view);
    }
}
