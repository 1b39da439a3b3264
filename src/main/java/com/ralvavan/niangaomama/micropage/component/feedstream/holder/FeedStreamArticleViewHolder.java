/*
 * Binds an article-style feed row with a cover image, a title and a page-view count string. These
 * come from one of two bean kinds, chosen by the item's server type. For a shown row, bindView
 * then passes the title view to MicroFeedStreamHelper for read status. It also installs a click
 * handler that records the click on the root adapter, traces the feed's user group name and marks
 * the item read.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.baike.MicroFeedChildRearingBean;
import com.dorrotor.base_lib.net.feedstream.bean.fushi.article.MicroFeedFuShiArticleBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.click.FeedStreamItemClick;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class FeedStreamArticleViewHolder extends BaseFeedStreamViewHolder {
    private RCImageView ivCover;
    private TextView tvTitle;
    private TextView tvPlayCount;

    public FeedStreamArticleViewHolder(@NonNull  View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
    }

    @Override
    public void bindView(FeedStreamDataBean streamBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        // Server type 2 reads getArticle and type 1 reads getChildRearingLibrary; any other type
        // hides and collapses the row and returns before the read status and the click handler are
        // set.
        switch (itemBean.getServerType()) {
            case 2:
                setItemViewVisible(true);
                bindMicroFuShiArticleData(itemBean.getArticle());
                break;
            case 1:
                setItemViewVisible(true);
                bindMicroBaiKeData(itemBean.getChildRearingLibrary());
                break;
            default:
                setItemViewVisible(false);
                return;
        }

        //设置已读未读信息
        MicroFeedStreamHelper.getHelper().handlerFeedReadStatus(tvTitle, null, -1, itemBean);

        //添加点击
        itemView.setOnClickListener(new FeedStreamItemClick(itemBean){
            @Override
            public void onFilterClick(View v, FeedStreamItemBean clickBean) {
                // position is captured at bind time, and the same index serves both the click
                // record and the read mark.
                adapter.recordExViewClick(position, FeedStreamArticleViewHolder.this.itemView);
                FeedStreamDataTraceHelper.getInstance().trackFeedUserGroupName(adapter.getData());
                MicroFeedStreamHelper.getHelper().markFeedItemRead(clickBean, position, adapter);
            }
        });

    }

    private void bindMicroBaiKeData(MicroFeedChildRearingBean child) {
        // A null bean hides the row through setItemViewVisible, which also collapses its height.
        if (child == null) {
            setItemViewVisible(false);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        // The cover URL goes through AliOssPhotoUtils.limitWidthSize with the pixel width of the
        // feed image dimen; one drawable serves as both the loading placeholder and the failure
        // image.
        Glide.with(ivCover).load(AliOssPhotoUtils.limitWidthSize(child.getNodeFrontCover(),itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_image_width1))).error(R.drawable.library_feed_stream_error_image).placeholder(R.drawable.library_feed_stream_error_image).into(ivCover);
        tvTitle.setText(child.getNodeTitle());
        tvPlayCount.setText(child.getPageviewNumStr());
    }

    private void bindMicroFuShiArticleData(MicroFeedFuShiArticleBean fuShiArticle) {
        // A null bean here hides the row, but bindView still goes on to set the read status and
        // the click handler afterwards, unlike the default case of its switch.
        if (fuShiArticle == null) {
            setItemViewVisible(false);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        Glide.with(ivCover).load(AliOssPhotoUtils.limitWidthSize(fuShiArticle.getArticleFrontCover(),itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.library_micropage_feed_stream_image_width1))).error(R.drawable.library_feed_stream_error_image).placeholder(R.drawable.library_feed_stream_error_image).into(ivCover);
        tvTitle.setText(fuShiArticle.getArticleTitle());
        tvPlayCount.setText(fuShiArticle.getPageviewNumStr());
    }
}
