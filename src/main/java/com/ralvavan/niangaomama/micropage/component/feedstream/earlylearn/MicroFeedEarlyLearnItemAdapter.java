/*
 * Shows the posts of one feed-stream item as rows of an inner list nested in the outer feed
 * adapter. setDataBean stores the item and rebinds everything, and getItemCount and getItem both
 * read that item's post list. A click on a bound row opens the article page for its post, reports
 * the click to the root adapter and marks the outer item read. The constructor's rootAdapter and
 * outerPosition are what tie this inner list back to its place in the feed.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.earlylearn;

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

public class MicroFeedEarlyLearnItemAdapter extends BaseMicroRecyclerAdapter<MicroFeedEarlyLearnItemViewHolder> {
    private Context mContext;
    private MicroFeedStreamAdapter rootAdapter;
    /**
     * Null until setDataBean is called; while it is null the list reports zero rows.
     */
    private FeedStreamItemBean dataBean;
    private int outerPosition;

    public MicroFeedEarlyLearnItemAdapter(Context context, MicroFeedStreamAdapter rootAdapter, int outerPosition) {
        this.mContext = context;
        this.rootAdapter = rootAdapter;
        this.outerPosition = outerPosition;
    }

    @NonNull
    @Override
    public MicroFeedEarlyLearnItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.library_micro_feed_stream_item_early_learn, parent, false);
        return new MicroFeedEarlyLearnItemViewHolder(contentView);
    }

    public void setDataBean(FeedStreamItemBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MicroFeedEarlyLearnItemViewHolder holder, int position) {

        // getItem reads the post list with no range or null check, so it relies on position being
        // below getItemCount; a null entry in the list hides the row instead of binding it.
        final MicroFeedPostBean postBean = getItem(position);
        if (postBean == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postBean and position are captured when the row is bound, so a click uses the
                // values from this holder's latest bind.
                ARouterEx.Home.skipToArticlePage(postBean.getPostId()).navigation(mContext);
                if (rootAdapter != null) {
                    rootAdapter.recordExViewClick(position, holder.itemView);
                }

                // Marks the whole outer feed item read, not just this post, using the outer
                // position given to the constructor.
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
