/*
 * Binds a feed card that shows a title, a subtitle and a horizontal row of post items, each row
 * filled by a new MicroFeedPostItemAdapter. The row's horizontal scroll distance lives in the item
 * bean and not in the holder. Each bind reads the saved offset, restores it by scrolling, and a
 * scroll listener writes every change back into the bean, so a recycled holder reopens the row
 * where the user left it. A private item decoration puts a fixed gap after every child but the
 * last.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.post.MicroFeedPostItemAdapter;

public class FeedStreamPostViewHolder extends BaseFeedStreamViewHolder {

    private TextView tvPostTitle;
    private TextView tvPostSubTitle;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Running horizontal scroll distance in pixels for the currently bound bean; it is seeded from
     * the bean on each bind and copied back into it on every scroll.
     */
    private int offset;
    public FeedStreamPostViewHolder(View itemView) {
        super(itemView);

        tvPostTitle = itemView.findViewById(R.id.tv_post_title);
        tvPostSubTitle = itemView.findViewById(R.id.tv_post_sub_title);
        recyclerView = itemView.findViewById(R.id.rv_recyclerview);
        initRecyclerView();
    }

    /**
     * Called only from the constructor, because each addItemDecoration call adds another
     * decoration and would stack another gap if it ran on every bind.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new FeedStreamPostItemDecoration(ScreenUtils.dp2px(16)));
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {

        // The holder is recycled across beans, so the listener from the previous bind must go
        // first; otherwise it would keep writing offsets into the old bean.
        recyclerView.clearOnScrollListeners();
        offset = itemBean.getSelectItemPositionOffset();

        tvPostTitle.setText(itemBean.getCardTitle());

        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvPostTitle,tvPostSubTitle,2,itemBean);

        tvPostSubTitle.setText(itemBean.getCardExplain());

        // A fresh inner adapter is built per bind and given the outer adapter and this card's
        // position, so inner items can report back against the right card.
        MicroFeedPostItemAdapter itemAdapter = new MicroFeedPostItemAdapter(itemView.getContext(), adapter, position);
        itemAdapter.setMicroNodeRecord(adapter);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setDataBean(itemBean);

            try {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // dx is positive when the row scrolls toward later items; e.g. a saved
                        // offset of 120 plus a scroll of dx = 30 stores 150 in the bean.
                        offset += dx;
                        itemBean.setSelectItemPositionOffset(offset);
                    }
                });

                // Places item 0's start offset pixels left of the start edge, which reproduces the
                // saved scroll; e.g. offset 150 gives item 0 a start of -150, and offset 0 shows
                // the row from the beginning.
                layoutManager.scrollToPositionWithOffset(0, -offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Adds a right gap of rightMargin pixels to each child except the last.
     */
    private static class FeedStreamPostItemDecoration extends RecyclerView.ItemDecoration{
        //item间距
        private int rightMargin;

        private FeedStreamPostItemDecoration(int rightMargin) {
            this.rightMargin = rightMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Without an adapter, outRect keeps whatever the superclass set.
            if (adapter !=null){
                // The last child gets no gap, so the row ends flush; with 3 items, positions 0 and
                // 1 get the margin and position 2 gets 0.
                if (position == adapter.getItemCount()-1){
                    outRect.right = 0;
                }else {
                    outRect.right = rightMargin;
                }
            }
        }

    }
}
