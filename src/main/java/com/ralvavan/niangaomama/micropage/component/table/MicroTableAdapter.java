/*
 * Renders a table component as a grid of image cells inside a vlayout-managed RecyclerView. The
 * grid's column count and each cell's span come from the bound MicroTableBean, and its flat list
 * of non-empty cells is indexed by adapter position both when spans are sized and when cells are
 * bound. Each bound cell shows the first image of its data, sized to its share of the screen
 * width, and reports exposure and clicks through the base adapter's tracking methods.
 */
package com.ralvavan.niangaomama.micropage.component.table;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

import java.util.List;

public class MicroTableAdapter extends BaseMicroAdapter<MicroTableBean, MicroTableCellVH> {

    public MicroTableAdapter(Context context, MicroTableBean componentBean) {
        super(context, componentBean);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper is built once and cached, so the column count is read from the bean only on
        // the first call.
        if (layoutHelper == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(data.getColumn());
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        // The lookup receives a position within the whole vlayout adapter, so the
                        // range's lower bound is subtracted to get the index into this table's
                        // cells; a range starting at 10 maps position 12 to cell 2.
                        int startIndex = (int) gridLayoutHelper.getRange().getLower();

                        MicroTableBean microTableBean = data;
                        MicroTableCellBean tableCellBean = microTableBean.getNotNullCellBeans().get(position - startIndex);
                        return tableCellBean.getColspan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 1;
                }
            });
            layoutHelper = gridLayoutHelper;
        }
        return layoutHelper;
    }

    @Override
    public MicroTableCellVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the same image-item layout, and viewType is not consulted.
        View v = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_image, parent, false);
        return new MicroTableCellVH(v);
    }

    @Override
    public void onBindViewHolder(MicroTableCellVH holder, final int position) {
        // Each guard below returns before the holder gets new content or a new click listener.
        if (data == null) return;
        List<MicroTableCellBean> cellBeans = data.getNotNullCellBeans();

        if (CollectionUtils.isEmpty(cellBeans))
            return;

        MicroTableCellBean bean = cellBeans.get(position);

        if (bean == null)
            return;

        if (CollectionUtils.isEmpty(bean.getData()))
            return;

        // Only the first image of a cell is shown, even if its data holds more.
        MicroImageBean imageBean = bean.getData().get(0);

        if (imageBean == null)
            return;

        if (TextUtils.isEmpty(imageBean.getImage()))
            return;

        try {
            // The cell's width is its share of the screen, screenWidth × colspan ÷ column, so a
            // 2-column span in a 4-column table on a 1080-pixel screen gives 540; getColumn is at
            // least 1, so the divisor is never zero.
            MicroViewUtil.setViewHeight(holder.iv, (ScreenUtils.getScreenWidth() * bean.getColspan()) / data.getColumn(), imageBean.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Glide loading is skipped once the hosting context is destroyed.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context).load(imageBean.getImage()).into(holder.iv);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 收敛点通用点击统计，feedStream
                try {
                    // Tracking errors are caught so the click still reaches the node handler and
                    // the click recording below.
                    FeedStreamDataTraceHelper.getInstance().trackMainHomeIcon(data, imageBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MicroNodeUtil.onMicroImageClick(MicroTableAdapter.this, imageBean);
                recordExViewClick(position, holder.itemView);
            }
        });

        // Exposure is registered on every bind with the cell's position and image.
        initExposure(position, imageBean, holder.itemView);
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        // Zero when the JSON held no rows, because the count is clamped at 0.
        return data.getNotNullCellCount();
    }
}
