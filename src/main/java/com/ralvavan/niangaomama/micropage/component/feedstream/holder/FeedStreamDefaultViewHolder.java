/*
 * Holds a row view without binding any item data to it; the constructor only passes the view to
 * the base class.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;

public class FeedStreamDefaultViewHolder extends BaseFeedStreamViewHolder {
    public FeedStreamDefaultViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Intentionally empty: the row keeps its layout as inflated and gets no click handling here.
     */
    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {

    }
}
