/*
 * Shows the images of a multi-image component as a vlayout grid with the bean's column count. Each
 * bound cell gets an equal share of the screen width, which sets the cell height and the Glide
 * request size. Clicks are throttled and then sent to tracking, the node callback and the
 * view-click record, and each cell is registered for exposure. Item count and binding read the
 * same bean list, so positions map straight to list indexes.
 */
package com.ralvavan.niangaomama.micropage.component.imagelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroImageListAdapter extends BaseMicroAdapter<MicroImageListBean,MicroImageListVH> {

    public MicroImageListAdapter(Context context, MicroImageListBean data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Built once and cached in the base field, so a later change to the column count does not
        // reach an existing helper; autoExpand off keeps a short last row from stretching its
        // cells.
        if (layoutHelper == null) {
            GridLayoutHelper helper = new GridLayoutHelper(data.getColumn());
            helper.setAutoExpand(false);
            layoutHelper = helper;
        }
        return layoutHelper;
    }

    @Override
    public MicroImageListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_image,parent,false);
        return new MicroImageListVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroImageListVH holder, int position) {
        if (data == null) {
            return;
        }
        List<MicroImageBean> imgList = data.getList();
        if (CollectionUtils.isEmpty(imgList)) {
            return;
        }

        MicroImageBean bean = imgList.get(position);
        // An empty entry clears the Glide request, the drawable and the listener, so a recycled
        // holder neither shows nor reacts as its previous image.
        if (bean == null || TextUtils.isEmpty(bean.getImage())) {
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context).clear(holder.iv);
            }
            holder.iv.setImageDrawable(null);
            holder.iv.setOnClickListener(null);
            return;
        }

        // Equal share of the screen: 1080 px over 3 columns gives 360 px per cell, used for the
        // height calculation and the requested image width.
        int width = ScreenUtils.getScreenWidth() / data.getColumn();
        try {
            MicroViewUtil.setViewHeight(holder.itemView,width,bean.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide is skipped once the context's activity is destroyed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(AliOssPhotoUtils.limitWidthSize(bean.getImage(),width)).into(holder.iv);
        }

        // Only the first click in each one-second window reaches the subscriber.
        RxView.clicks(holder.iv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    FeedStreamDataTraceHelper.getInstance().trackImageListCourse(data,bean);
                    // 数据节点回传
                    MicroNodeUtil.onMicroImageClick(MicroImageListAdapter.this,bean);
                    // 记录视图点击
                    recordExViewClick(position,holder.itemView);
                });
        initExposure(position,bean,holder.itemView);
    }

    @Override
    public int getItemCount() {
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return 0;
        }
        return data.getList().size();
    }
}
