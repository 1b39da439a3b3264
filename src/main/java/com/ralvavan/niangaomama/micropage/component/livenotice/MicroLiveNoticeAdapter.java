/*
 * Shows the live-stream notice strip as a single list row, with all live items rolling inside one
 * switcher. When the bean holds live items, one holder is bound, and a copy of the list is fed to
 * a rolling switcher that builds a new item view for each entry. Each item view gets its data, a
 * click handler that records the click and routes by live status, and exposure tracking keyed by
 * its index. The more icon opens the live play list through a throttled click stream, and the
 * notice animation is started on every bind.
 */
package com.ralvavan.niangaomama.micropage.component.livenotice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.MicroLiveBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.ExLiveNoticeItemView;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 手机直播间跑马灯广告
 */
public class MicroLiveNoticeAdapter extends BaseMicroAdapter<MicroLiveNoticeBean, MicroLiveNoticeViewHolder> {

    public MicroLiveNoticeAdapter(Context context, MicroLiveNoticeBean data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MicroLiveNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_live_notice, null);
        return new MicroLiveNoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroLiveNoticeViewHolder holder, int position) {
        // Hides the row if it is bound without a bean; the visibility set below undoes this when a
        // reused holder is later bound with data.
        if (getData() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // A copy, so the switcher's adapter does not keep a reference to the bean's own list.
        List<MicroLiveBean> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getData().getList())) {
            list.addAll(getData().getList());
        }
        holder.rollingViewSwitcher.setAdapter(new RollingViewAdapter<MicroLiveBean>(context, list) {

            @Override
            public View getView(Context context, View convertView, int position) {
                // convertView is ignored, so a new item view is built on every request.
                ExLiveNoticeItemView liveNoticeItemView = new ExLiveNoticeItemView(context);
                wraperLiveNoticeItemView(liveNoticeItemView, getRollingItemData(position), position);
                return liveNoticeItemView;
            }
        });
        // With one item there is nothing to roll, so flipping starts only for two or more; for
        // example, a list of 3 flips and a list of 1 stays still.
        if (CollectionUtils.size(list) > 1) {
            holder.rollingViewSwitcher.startFlipping();
        }

        // throttleFirst lets the first tap through and drops the rest for 2000 ms, so taps at 0
        // and 1500 ms navigate once and a tap at 2100 ms navigates again.
        RxView.clicks(holder.ivMore)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouterEx.Live.skipToPlayList()
                                .navigation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        holder.ivNotice.playAnimation();
    }

    public void wraperLiveNoticeItemView(final ExLiveNoticeItemView itemView, final MicroLiveBean itemData, final int index) {
        itemView.setData(itemData);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordExViewClick(index, itemView);
                // Status 2, the value MicroLiveNoticeItemView shows as live, goes straight to the
                // player; any other status opens the web detail page at the app host URL plus
                // live/detail?liveId= and the id.
                if (itemData.getLiveStatus() == 2) {
                    ARouterEx.Live.skipToPlay(itemData.getLiveId())
                            .navigation();
                } else {
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getAppHostUrl() + "live/detail?liveId=" + itemData.getLiveId())
                            .navigation();
                }
            }
        });

        // Exposure is registered for each item view, with its index and a node bean built for this
        // component.
        initExposure(index, MicroNodeUtil.createMicroNodeBeanLiveNotice(), itemView);

    }

    @Override
    public int getItemCount() {
        // At most one row, because the whole list sits inside the single switcher; a null bean, a
        // null list or an empty list gives 0 rows.
        if (getData() == null || getData().getList() == null || getData().getList()
                .size() <= 0) {
            return 0;
        }
        return 1;
    }

}
