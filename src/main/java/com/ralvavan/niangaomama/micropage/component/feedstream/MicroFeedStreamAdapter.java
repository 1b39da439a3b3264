/*
 * Feeds a RecyclerView from a single FeedStreamDataBean whose data list MainFeedDataExecutor
 * fills, including a header item of server type 101 and an optional footer of type 102. View
 * holders and view types come from MicroFeedStreamHelper. Binding shows or hides each holder and
 * records exposure only for real feed items. The adapter installs its own executor when it is
 * built, and the executor replaces or appends to the data bean and then notifies the adapter.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream;

import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.dataexecutor.MainFeedDataExecutor;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.BaseFeedStreamViewHolder;
import com.ralvavan.niangaomama.micropage.component.feedstream.holder.FeedStreamDefaultViewHolder;

/**
 * 微页面 - 首页信息流组件 - Adapter
 *
 */
public class MicroFeedStreamAdapter extends BaseMicroAdapter<MicroFeedStreamComponentBean, BaseFeedStreamViewHolder> {

    private FeedStreamDataBean dataBean;

    public MicroFeedStreamAdapter(MicroPageFragment fragment, MicroFeedStreamComponentBean microFeedStreamComponentBean) {
        super(fragment.getViewContext(), microFeedStreamComponentBean);
        // The executor keeps this adapter and writes loaded pages into it through setDataBean and
        // direct appends to the list.
        setAsyncDataExecutor(new MainFeedDataExecutor(fragment, this));
    }

    public void setDataBean(FeedStreamDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public FeedStreamDataBean getDataBean() {
        return dataBean;
    }

    @Override
    public BaseFeedStreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MicroFeedStreamHelper.getHelper().onCreateViewHolder(parent, viewType, recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseFeedStreamViewHolder holder, int position) {
        FeedStreamItemBean itemBean = getItem(position);
        // Missing items and FeedStreamDefaultViewHolder instances are hidden rather than bound.
        if (itemBean == null || holder instanceof FeedStreamDefaultViewHolder) {
            holder.setItemViewVisible(false);
        } else {
            holder.setItemViewVisible(true);
            holder.bindView(dataBean, itemBean, this, position);
            // 101 = header, 102 = footer
            if (itemBean.getServerType() != 101
                    && itemBean.getServerType() != 102) {
                if (dataBean != null) {
                    // position - 1 makes the first feed item after the header index 0. Exposure
                    // needs the algo id, so it is skipped when no data bean is set.
                    FeedStreamDataTraceHelper.getInstance().recordFeedItemExposure(position - 1, this, itemBean, holder.itemView, dataBean.getAlgoId());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (dataBean == null) {
            return 0;
        }
        return CollectionUtils.size(dataBean.getData());
    }

    /**
     * Gives the same count for a bean that is not yet installed, and null gives 0. The executor
     * uses it to size a freshly loaded page.
     */
    public int getItemCount(FeedStreamDataBean dataBean) {
        if (dataBean == null) {
            return 0;
        }
        return CollectionUtils.size(dataBean.getData());
    }

    public FeedStreamItemBean getItem(int position) {
        // Returns null only when there is no data. Otherwise the position must stay below
        // getItemCount() or the list lookup throws.
        if (getItemCount() > 0) {
            return dataBean.getData().get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return MicroFeedStreamHelper.getHelper().getItemViewType(getItem(position));
    }

    public void initPostExposure(int position, int index, FeedStreamItemBean itemBean, MicroFeedPostBean microFeedPostBean, View view) {
        if (dataBean != null) {
            // Builds a post exposure node from the algo id, the item, the post, the inherited data
            // field and the index within the item. Nothing is recorded before data arrives, and
            // the position is shifted past the header.
            initExposure(position - 1, MicroNodeUtil.createMicroFeedStreamPostNode(dataBean.getAlgoId(), itemBean, microFeedPostBean, data, index), view);
        }
    }

    public void initPortraitVideoExposure(int position, int index, FeedStreamItemBean itemBean, MicroFeedShortVideoBean microFeedShortVideoBean, View view) {
        if (dataBean != null) {
            initExposure(position - 1, MicroNodeUtil.createMicroFeedStreamPortraitVideoNode(dataBean.getAlgoId(), itemBean, microFeedShortVideoBean, data, index), view);
        }
    }
}
