/*
 * Renders the V2 multi-image component from the first data group of the bean, as a three-cell
 * OnePlusN layout when the column value is 102 and as a grid otherwise. Item widths are computed
 * once in the constructor and stored on each image bean. Binding reuses those stored widths for
 * cell height and the Glide request size. Before exposure is recorded, each bean is given a user
 * group name.
 */
package com.ralvavan.niangaomama.micropage.component.imagelist.v2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;
import com.ralvavan.niangaomama.micropage.component.imagelist.MicroImageListVH;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroImageListAdapterV2 extends BaseMicroAdapter<MicroImageListBeanV2,MicroImageListVH> {

    /**
     * First cell's share of the screen in the 102 layout; stays 0.5 unless handleItemWidth gets
     * info for both of the first two images.
     */
    private float ONE_PLUS_TWO_WIDTH_FRACTION = 0.5f;

    public MicroImageListAdapterV2(Context context, MicroImageListBeanV2 data) {
        super(context, data);
        // Must run before onCreateLayoutHelper, which reads the fraction this call sets; binding
        // reads the widths it stores.
        handleItemWidth();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (layoutHelper == null) {
            if (data.getColumn() == 102) {
                OnePlusNLayoutHelper helper = new OnePlusNLayoutHelper(3);
                // Column weight is a percentage: a fraction of 0.6 gives the first column a weight
                // of 60.
                helper.setColWeights(new float[]{ONE_PLUS_TWO_WIDTH_FRACTION * 100});
                helper.setRowWeight(50);
                layoutHelper = helper;
            } else {
                GridLayoutHelper helper = new GridLayoutHelper(data.getColumn());
                helper.setAutoExpand(false);
                layoutHelper = helper;
            }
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
        MicroImageBean bean = data.getDataList().get(0).getImgList().get(position);
        if (bean == null || TextUtils.isEmpty(bean.getImage())) {
            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context).clear(holder.iv);
            }
            holder.iv.setImageDrawable(null);
            holder.iv.setOnClickListener(null);
            return;
        }
        // Uses the width stored by handleItemWidth rather than the column count, so the unequal
        // cells of the 102 layout keep their own sizes.
        try {
            MicroViewUtil.setViewHeight(holder.itemView,bean.getItemWidth(),bean.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(AliOssPhotoUtils.limitWidthSize(bean.getImage(),bean.getItemWidth())).into(holder.iv);
        }

        RxView.clicks(holder.iv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    FeedStreamDataTraceHelper.getInstance().trackImageListCourseV2(data,bean);
                    // 数据节点回传
                    MicroNodeUtil.onMicroImageClick(MicroImageListAdapterV2.this,bean);
                    // 记录视图点击
                    recordExViewClick(position,holder.itemView);
                });
        initExposure(position,handleExposureData(bean),holder.itemView);
    }

    /**
     * Writes the label onto the bean passed in and returns that same bean. ALL_USER gets the fixed
     * label 全员, and any other group takes the first data group's index name. A failure is printed
     * and the bean is returned unchanged.
     */
    private MicroImageBean handleExposureData(MicroImageBean copy) {

        try {
            // 计算 userGroupName
            if ("ALL_USER".equals(data.getGroup())) {
                copy.setUserGroupName("全员");
            } else {
                copy.setUserGroupName(data.getDataList().get(0).getGroupIndexName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }

    private void handleItemWidth() {
        try {
            int screenWidth = ScreenUtils.getScreenWidth();
            int column = data.getColumn();
            List<MicroImageBean> list = data.getDataList().get(0).getImgList();
            // Example: if element 0 of the two info arrays is 600 and 400, the fraction is 600 /
            // 1000 = 0.6, so on a 1080 px screen the first cell is 648 px and the other two are
            // 432 px each.
            if (column == 102) {
                int[] onImg = PictureUtils.handlerImageInfo(list.get(0).getImage());
                int[] twoImg = PictureUtils.handlerImageInfo(list.get(1).getImage());
                // Without info for either image, all three cells get half the screen and the
                // fraction keeps its earlier value.
                if (onImg == null || twoImg == null) {
                    list.get(0).setItemWidth(screenWidth / 2);
                    list.get(1).setItemWidth(screenWidth / 2);
                    list.get(2).setItemWidth(screenWidth / 2);
                    return;
                }
                ONE_PLUS_TWO_WIDTH_FRACTION = ((float) onImg[0]) / (onImg[0] + twoImg[0]);
                int firstImgWidth = (int) (screenWidth * ONE_PLUS_TWO_WIDTH_FRACTION);
                int otherWidth = screenWidth - firstImgWidth;

                list.get(0).setItemWidth(firstImgWidth);
                list.get(1).setItemWidth(otherWidth);
                list.get(2).setItemWidth(otherWidth);
            } else {
                // Every image gets an equal share, for example 1080 / 4 = 270 px.
                int itemWidth = screenWidth / column;
                for (MicroImageBean bean : list) {
                    bean.setItemWidth(itemWidth);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the bean, its data list, or the first group's image list is null or empty.
        if (data == null || CollectionUtils.isEmpty(data.getDataList())) {
            return 0;
        }
        MicroImageDataBeanV2 dataBeanV2 = data.getDataList().get(0);
        if(dataBeanV2 != null && !CollectionUtils.isEmpty(dataBeanV2.getImgList())) {
            return dataBeanV2.getImgList().size();
        }
        return 0;
    }
}
