/*
 * Renders the post list of one goods feed item as rows of an inner list within the outer feed
 * stream. Rows come from dataBean's posts, which setDataBean replaces as a whole, and a click on a
 * row opens the article page for that post's id. The same click reports the inner row position to
 * the root adapter and marks the whole outer item read at outerPosition. For that reason this
 * adapter must be built with the position of its item in the outer feed.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;

public class MicroFeedGoodsItemAdapter extends BaseMicroRecyclerAdapter<MicroFeedGoodsItemViewHolder> {
    private Context mContext;
    private MicroFeedStreamAdapter rootAdapter;
    private FeedStreamItemBean dataBean;
    private int outerPosition;

    public MicroFeedGoodsItemAdapter(Context context, MicroFeedStreamAdapter rootAdapter, int outerPosition) {
        this.mContext = context;
        this.rootAdapter = rootAdapter;
        this.outerPosition = outerPosition;
    }

    @NonNull
    @Override
    public MicroFeedGoodsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.library_micro_feed_stream_item_goods, parent, false);
        return new MicroFeedGoodsItemViewHolder(contentView);
    }

    /**
     * Rebinds every row; with a null bean getItemCount returns 0 and no row is bound.
     */
    public void setDataBean(FeedStreamItemBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MicroFeedGoodsItemViewHolder holder, int position) {

        // Only positions below getItemCount should reach here, because getItem reads the post list
        // without checks; a null post hides its row.
        final MicroFeedPostBean postBean = getItem(position);
        if (postBean == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterEx.Home.skipToArticlePage(postBean.getPostId()).navigation(mContext);
                // rootAdapter may be null; the click is then not recorded, but navigation and the
                // read mark still happen.
                if (rootAdapter != null) {
                    rootAdapter.recordExViewClick(position, holder.itemView);
                }
                MicroFeedStreamHelper.getHelper().markFeedItemRead(dataBean, outerPosition, rootAdapter);
            }
        });
    }


    private MicroFeedPostBean getItem(int position) {
        return dataBean.getPost().get(position);
    }

    @Override
    public int getItemCount() {
        if (dataBean == null) {
            return 0;
        }
        return CollectionUtils.size(dataBean.getPost());
    }
}
