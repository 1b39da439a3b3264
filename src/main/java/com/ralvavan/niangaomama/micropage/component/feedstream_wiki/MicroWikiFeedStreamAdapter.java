/*
 * Shows wiki nodes as feed rows whose list lives in an AsyncListDiffer rather than in the dataBean
 * given to the base adapter. The MicroWikiFeedItemExecutor built in the constructor receives this
 * adapter, and loadMoreData forwards to it. submit passes a full list to the differ, which
 * computes changes and updates the rows. Each bound row registers two exposure targets, the node
 * area and the book area, with ids derived from its position. A click on either area navigates and
 * records the click under that same id.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream_wiki;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.MicroConvertExBean;
import com.dorrotor.base_lib.net.res.wiki.WikiPageQueryRes;
import com.dorrotor.base_lib.utils.ARouterF;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.MicroPageFragment;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.bean.MicroWikiFeedItemBean;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.executor.MicroWikiFeedItemExecutor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 百科节点的feed流adapter
 */
public class MicroWikiFeedStreamAdapter extends BaseMicroAdapter<MicroWikiFeedItemBean, MicroWikiFeedStreamVH> {

    /**
     * Both callbacks compare with equals, so a row counts as the same item only when it is fully
     * equal; a changed entry is treated as a removal plus an insertion. The differ computes on a
     * background thread and dispatches the updates to this adapter.
     */
    private AsyncListDiffer<WikiPageQueryRes> asyncListDiffer = new AsyncListDiffer<WikiPageQueryRes>(this, new DiffUtil.ItemCallback<WikiPageQueryRes>() {
        @Override
        public boolean areItemsTheSame(@NonNull WikiPageQueryRes oldItem, @NonNull WikiPageQueryRes newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WikiPageQueryRes oldItem, @NonNull WikiPageQueryRes newItem) {
            return oldItem.equals(newItem);
        }
    });


    public MicroWikiFeedStreamAdapter(MicroPageFragment microPageFragment, MicroWikiFeedItemBean dataBean) {
        super(microPageFragment.getViewContext(), dataBean);
        setAsyncDataExecutor(new MicroWikiFeedItemExecutor(microPageFragment, this));
    }

    @NonNull
    @Override
    public MicroWikiFeedStreamVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MicroWikiFeedStreamVH(LayoutInflater.from(context).inflate(R.layout.library_micro_feed_stream_node,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MicroWikiFeedStreamVH holder, int position) {
        WikiPageQueryRes wikiPageQueryRes = asyncListDiffer.getCurrentList().get(position);
        holder.bindData(position,wikiPageQueryRes);
        int index = position;
        // Exposure ids are spaced 1000 apart per position: position 2 gives node id 1002000 and
        // book id 1002001.
        int nodeExposureId = 1000000 + index * 1000;
        int bookExposureId = nodeExposureId+1;

        MicroConvertExBean exposureNodeBean =  new MicroConvertExBean();
        // The node id is "categoryId_nodeId" when the category is positive, for example "12_345",
        // and otherwise just "_345".
        StringBuffer idParam = new StringBuffer();
        if (wikiPageQueryRes.getCategoryId() > 0) {
            idParam.append(wikiPageQueryRes.getCategoryId());
        }
        idParam.append("_").append(wikiPageQueryRes.getNodeId());
        exposureNodeBean.setId(idParam.toString());
        exposureNodeBean.setTitle(wikiPageQueryRes.getNodeTitle());
        exposureNodeBean.setBuildUrl(AppUrlAddress.getAppHostUrl() + "/parentingChannel/baike/detailV2/" + wikiPageQueryRes.getNodeId());
        initExposure(nodeExposureId, exposureNodeBean,holder.llContainer);

        MicroConvertExBean exposureBookBean =  new MicroConvertExBean();
        exposureBookBean.setId("" + wikiPageQueryRes.getCategoryId());
        exposureBookBean.setTitle(wikiPageQueryRes.getBookName());
        exposureBookBean.setBuildUrl(AppUrlAddress.getAppHostUrl() +"/parentingChannel/newBaike/subpage/" + wikiPageQueryRes.getCategoryId());
        initExposure(bookExposureId, exposureBookBean, holder.flBookContainer);

        // The node area opens the node detail page, and the book area below opens its category
        // while dropping repeat clicks for one second. In both cases the click is recorded under
        // the exposure id registered above, and that recording runs even when data is null and
        // navigation is skipped.
        RxView.clicks(holder.llContainer)
                .subscribe(aVoid -> {
                    if (data != null) {
                        ARouterF.INSTANCE.skipToYuerbaikeDetail(wikiPageQueryRes.getNodeId())
                                .navigation();
                    }
                    recordExViewClick(nodeExposureId,holder.llContainer);
                }, Throwable::printStackTrace);

        RxView.clicks(holder.flBookContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (data != null) {
                        ARouterF.INSTANCE.skipToYuerbaikeCategory(wikiPageQueryRes.getCategoryId())
                                .navigation();
                    }
                    recordExViewClick(bookExposureId,holder.flBookContainer);
                }, Throwable::printStackTrace);
    }

    @Override
    public void loadMoreData() {
        // Forwards only when the executor is a MicroWikiFeedItemExecutor; otherwise the call does
        // nothing.
        if(asyncDataExecutor instanceof MicroWikiFeedItemExecutor){
            ((MicroWikiFeedItemExecutor)asyncDataExecutor).loadMoreWikiFeedData();
        }
    }

    @Override
    public int getItemCount() {
        NLog.info("MicroWikiFeedItemExecutor","totalSize = " + asyncListDiffer.getCurrentList().size());
        // The count comes from the differ's current list, so it stays 0 until the first submitted
        // list has been applied.
        return asyncListDiffer.getCurrentList().size();
    }

    public void submit(ArrayList<WikiPageQueryRes> dataList) {
        // AsyncListDiffer ignores a submit of the same list instance, and a list must not be
        // changed after it is submitted, so each update needs a new list.
        asyncListDiffer.submitList(dataList);
    }
}
