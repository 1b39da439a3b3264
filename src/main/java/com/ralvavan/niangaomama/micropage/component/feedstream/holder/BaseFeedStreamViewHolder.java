/*
 * Abstract base for the feed stream's row holders. Subclasses fill a row from the stream and item
 * beans in bindView, and setItemViewVisible lets them hide a row that has nothing to show.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;

public abstract class BaseFeedStreamViewHolder extends RecyclerView.ViewHolder {
    public BaseFeedStreamViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     * @param streamBean    流内容项的数据Bean
     * @param itemBean      子项的数据Bean
     * @param rootAdapter   流布局的Adapter
     * @param dataPosition  子项的位置
     */
    public abstract void bindView(FeedStreamDataBean streamBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter rootAdapter, int dataPosition);

    /**
     * 设置子项目的显隐藏
     * @param visible true:显示，false:隐藏
     */
    public void setItemViewVisible(boolean visible) {
        this.itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Height 0 together with GONE collapses the slot, and WRAP_CONTENT restores it when the
        // row is shown; getLayoutParams() must be non-null here, so the row needs layout params
        // before this is called.
        this.itemView.getLayoutParams().height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }
}
