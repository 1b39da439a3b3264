/*
 * View holder for the album component. At creation it finds its views and gives the nested list a
 * horizontal LinearLayoutManager. Each call to setRecyclerAdapter swaps in the new adapter and
 * replaces the snap helper. initView must run before initData, since initData reads rvList.
 */
package com.ralvavan.niangaomama.micropage.component.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.utils.micropage.MicroSnapHelper;
import com.ralvavan.niangaomama.library.R;

public class MicroAlbumViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView rvList;
    public ImageView ivTitle;
    public ImageView ivBanner;
    public LinearLayout llContainer;
    /**
     * Kept only so the next setRecyclerAdapter call can detach the previous helper.
     */
    private MicroSnapHelper snapHelper;

    public MicroAlbumViewHolder(View itemView) {
        super(itemView);
        initView();
        initData();
    }

    private void initData() {
        // The manager is set once here, so rebinding with a new adapter keeps the same horizontal
        // layout.
        LinearLayoutManager manager = new LinearLayoutManager(rvList.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setLayoutManager(manager);

    }

    private void initView() {
        rvList = itemView.findViewById(R.id.iv_base_micro_album_recyclerview);
        ivTitle = itemView.findViewById(R.id.iv_base_micro_album_title_img);
        ivBanner = itemView.findViewById(R.id.iv_base_micro_album_banner);
        llContainer = itemView.findViewById(R.id.ll_base_micro_album_container);
    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        rvList.setAdapter(adapter);
        // A new snap helper is attached on every bind. The previous helper is detached first so
        // its listeners are removed before the new one attaches.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        // Clears any fling listener still on rvList, even when no helper was stored, so the new
        // helper attaches to a list with none set.
        rvList.setOnFlingListener(null);
        snapHelper = new MicroSnapHelper();
        snapHelper.attachToRecyclerView(rvList);
    }
}
