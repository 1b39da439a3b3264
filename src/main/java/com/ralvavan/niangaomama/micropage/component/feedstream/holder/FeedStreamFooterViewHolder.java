/*
 * Wraps the footer row view; the constructor only hands the view to the base class and nothing is
 * looked up.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;

public class FeedStreamFooterViewHolder extends BaseFeedStreamViewHolder {
    public FeedStreamFooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Empty, so binding changes nothing in the row whatever item or position is passed.
     */
    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {

    }
}
