/*
 * Binds a horizontal strip of portrait short videos inside one feed item, with a tappable area
 * that opens the Nico60 page. Each bind clears old scroll listeners, attaches a new item adapter
 * and adds the right-margin decoration once. It then restores the strip's scroll from the offset
 * stored on the item bean and keeps that offset updated while the user scrolls. A recycled holder
 * therefore shows each item scrolled to where it was left.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.portraitvideo.MicroFeedPortraitVideoItemAdapter;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.concurrent.TimeUnit;

/**
 * 竖版短视频视频组件
 */
public class FeedStreamPortraitVideoViewHolder extends BaseFeedStreamViewHolder {

    private RecyclerView recyclerView;
    private EmojiconTextView subTitle;
    private LinearLayout allLay;
    private LinearLayoutManager layoutManager;

    /**
     * Horizontal scroll distance in pixels for the bound item. It is read from itemBean and
     * written back to it, so it survives recycling.
     */
    private int offset;


    public FeedStreamPortraitVideoViewHolder(View itemView) {
        super(itemView);
        allLay = itemView.findViewById(R.id.all_lay);

        subTitle = itemView.findViewById(R.id.sub_title);
        recyclerView = itemView.findViewById(R.id.rv_recyclerview);

        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        // Removes the previous bind's listener, which would otherwise keep adding dx into this
        // offset and writing it to the old item's bean.
        recyclerView.clearOnScrollListeners();

        offset = itemBean.getSelectItemPositionOffset();
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(null, subTitle, 1, itemBean);

        // Taps on allLay, at most one per second, open the Nico60 page and record a click at index
        // 0.
        RxView.clicks(allLay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ARouterEx.Content.skipToNico60Page(true, false, null, 0, "", 1,null).navigation(itemView.getContext());
                    if (adapter != null) {
                        adapter.recordExViewClick(0,allLay);
                    }
                });

        // A new item adapter is created on each bind with the feed adapter and this position.
        // setMicroNodeRecord and setAdapter run before setDataBean supplies the items.
        MicroFeedPortraitVideoItemAdapter itemAdapter = new MicroFeedPortraitVideoItemAdapter(itemView.getContext(), adapter, position);

        itemAdapter.setMicroNodeRecord(adapter);
        recyclerView.setAdapter(itemAdapter);

        // Added only when the strip has no decoration yet. A recycled holder already has one, and
        // adding another would stack the margins.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new FeedStreamPortraitVideoItemDecoration(ScreenUtils.dp2px(12)));
        }

        itemAdapter.setDataBean(itemBean);

        try {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dx is positive when the strip scrolls toward later items, so scrolling 300px
                    // that way raises the stored offset by 300.
                    offset = offset + dx;
                    itemBean.setSelectItemPositionOffset(offset);
                }
            });

            // Restores the strip by placing the first item offset pixels left of the start; a
            // stored 300 puts position 0 at -300.
            layoutManager.scrollToPositionWithOffset(0, -offset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化埋点-竖版短视频
        if (adapter != null) {
            // Exposure for the strip is initialised at index 0 with a short-video bean built from
            // -100L.
            adapter.initPortraitVideoExposure(position, 0, itemBean, new MicroFeedShortVideoBean(-100L), allLay);
        }
    }

    /**
     * Gives every child, the last one included, a right inset of the given margin, which is 12dp
     * here.
     */
    private static class FeedStreamPortraitVideoItemDecoration extends RecyclerView.ItemDecoration {
        private int rightMargin;

        private FeedStreamPortraitVideoItemDecoration(int margin) {
            this.rightMargin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = rightMargin;
        }
    }
}
