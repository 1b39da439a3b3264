/*
 * Binds the posts of one feed-stream item into a nested list of rows. setDataBean stores the item
 * and refreshes the list, and getItemCount and getItem read that item's post list.
 * onBindViewHolder fills the avatar, a shortened author name and a width-limited post image, then
 * reports exposure to the root MicroFeedStreamAdapter. Exposure is keyed by outerPosition (the
 * item's place in the outer feed) together with the row position. A throttled click opens the
 * article page, records the click on the root adapter and marks the whole feed item read through
 * MicroFeedStreamHelper.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;

import java.util.concurrent.TimeUnit;

public class MicroFeedPostItemAdapter extends BaseMicroRecyclerAdapter<MicroFeedPostItemViewHolder> {
    private Context mContext;
    private MicroFeedStreamAdapter rootAdapter;
    /**
     * Feed item whose post list backs this adapter; it stays null until setDataBean is called, and
     * while it is null getItemCount reports 0.
     */
    private FeedStreamItemBean dataBean;
    /**
     * Index of the enclosing item in the root feed list, passed unchanged to the exposure, click
     * and read-marking calls.
     */
    private int outerPosition;

    public MicroFeedPostItemAdapter(Context mContext, MicroFeedStreamAdapter rootAdapter, int outerPosition) {
        this.mContext = mContext;
        this.rootAdapter = rootAdapter;
        this.outerPosition = outerPosition;
    }

    @NonNull
    @Override
    public MicroFeedPostItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.library_micro_feed_stream_item_post, parent, false);
        return new MicroFeedPostItemViewHolder(itemView);
    }

    public void setDataBean(FeedStreamItemBean dataBean) {
        this.dataBean = dataBean;
        // notifyDataSetChanged rebinds every row, since the new post list may share nothing with
        // the previous one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MicroFeedPostItemViewHolder holder, int position) {
        MicroFeedPostBean bean = getItem(position);
        // A null entry in the post list hides the row instead of binding it.
        if (bean == null){
            holder.itemView.setVisibility(View.GONE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.base_share_ic_launcher)
                    .placeholder(R.drawable.library_feed_stream_error_image);
            Glide.with(holder.ivAuthorAvatar).load(bean.getAuthorAvatar())
                    .apply(options)
                    .into(holder.ivAuthorAvatar);
            holder.tvAuthorName.setText(handleAuthorName(bean.getAuthorName()));

            RequestOptions postOptions = new RequestOptions()
                    .error(R.drawable.library_feed_stream_error_image)
                    .placeholder(R.drawable.library_feed_stream_error_image);
            // The requested URL is rewritten by AliOssPhotoUtils.limitWidthSize, bounded by the
            // pixel width of the library_micropage_feed_stream_post_image_width dimension.
            Glide.with(holder.ivPostImage).load(AliOssPhotoUtils.limitWidthSize(bean.getPostImage(),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_post_image_width)))
                    .apply(postOptions)
                    .into(holder.ivPostImage);

            // throttleFirst passes the first click and drops further clicks for one second. The
            // handling itself goes through GuestEngine.pretreatmentMethod, with delegateOnClick as
            // the callback.
            RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                GuestEngine.INSTANCE.pretreatmentMethod(3, () -> delegateOnClick(bean, holder, position), true, null);
            });


            //曝光
            if (null != rootAdapter){
                rootAdapter.initPostExposure(outerPosition, position, dataBean, bean, holder.itemView);
            }
        }

    }

    /**
     * Navigation happens first, then the click is recorded on the root adapter, then the enclosing
     * feed item is marked read; the read mark applies to dataBean as a whole, not to this single
     * post.
     */
    private void delegateOnClick(MicroFeedPostBean bean, MicroFeedPostItemViewHolder holder, int position) {
        //启动文章页面
        ARouterEx.Home.skipToArticlePage(bean.getPostId()).navigation(mContext);
        if (null != rootAdapter){
            rootAdapter.recordExViewClick(position, holder.itemView);
        }
        MicroFeedStreamHelper.getHelper().markFeedItemRead(dataBean, outerPosition, rootAdapter);
    }

    /**
     * Null or empty names are returned unchanged. Names longer than five characters keep their
     * first five plus "...", so "ABCDEFG" becomes "ABCDE...", while "ABCDE" stays as it is.
     */
    private String handleAuthorName(String authorName) {
        if (TextUtils.isEmpty(authorName)) {
            return authorName;
        }

        String out = authorName;
        if (authorName.length() > 5) {
            out = authorName.substring(0, 5) + "...";
        }

        return out;
    }

    private MicroFeedPostBean getItem(int position) {
        // Relies on setDataBean having been called before any bind.
        return dataBean.getPost().get(position);
    }

    @Override
    public int getItemCount() {
        return dataBean == null ? 0 : CollectionUtils.size(dataBean.getPost());
    }
}
