/*
 * Click listener for a feed item that drops repeat clicks within one second. It then runs the
 * helper's resource jump for its item before handing the click to the subclass.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.click;

import android.view.View;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;

public abstract class FeedStreamItemClick implements View.OnClickListener {

    private FeedStreamItemBean itemBean;
    /**
     * Starts at 0, so the first click always passes. The one-second window is kept separately for
     * each listener instance.
     */
    private long lastTime;

    public FeedStreamItemClick(FeedStreamItemBean itemBean) {
        this.itemBean = itemBean;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (now - lastTime < 1000) {
            return;
        }
        lastTime = now;
        MicroFeedStreamHelper.getHelper().handleFeedResourceJump(itemBean);
        onFilterClick(v, itemBean);
    }

    public abstract void onFilterClick(View v, FeedStreamItemBean itemBean);
}
