/*
 * Binds a goods list component into a vlayout grid whose column count comes from
 * MicroGoodsListBean. With one column it inflates the one-column item layout; otherwise it
 * inflates the grid item layout. In the two-column case an odd item count is padded with one blank
 * cell, so each row stays full. Binding fills the picture, name, price and sold-out state, then
 * wires clicks and exposure through the BaseMicroAdapter helpers.
 */
package com.ralvavan.niangaomama.micropage.component.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

/**
 * Description : 商品列表组件
 */
public class MicroGoodsAdapter extends BaseMicroAdapter<MicroGoodsListBean, MicroGoodsViewHolder> {

    public MicroGoodsAdapter(Context context, MicroGoodsListBean data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper is built once and cached, so a column value changed later does not reshape an
        // existing grid.
        if (layoutHelper == null) {
            GridLayoutHelper gridLayout = new GridLayoutHelper(data.getColumn());
            gridLayout.setAutoExpand(false);
            layoutHelper = gridLayout;
        }
        return layoutHelper;
    }

    @Override
    public MicroGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View gridLayout;
        // Only column == 1 picks the one-column layout; any other value, including 0 or 3, uses
        // the grid layout.
        if (data.getColumn() == 1) {
            gridLayout = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_one_column_goods_list, parent, false);
        } else {
            gridLayout = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_goods_list, parent, false);
        }
        return new MicroGoodsViewHolder(gridLayout);
    }

    @Override
    public void onBindViewHolder(MicroGoodsViewHolder holder, int position) {
        // This position is the padding slot added by getItemCount, so there is no bean to read.
        // INVISIBLE keeps the cell's space, which GONE would not.
        if (data.getColumn() == 2 && position >= data.getList().size()) {
            holder.cvContainer.setVisibility(View.INVISIBLE);
            return;
        }
        holder.cvContainer.setVisibility(View.VISIBLE);
        // Outside the padding case, position must be below getList().size(); the two-column
        // padding is the only extra slot the count adds.
        MicroGoodsBean itemData = data.getList().get(position);
        initVHPicture(holder, itemData);
        initVHName(holder, itemData);
        initVHPrice(holder, itemData);
        initBuyOrSoldOut(holder, itemData);
        initListener(holder, position, itemData);
    }

    /**
     * The buy text is always shown and the sold-out text always hidden. Only the sold-out image
     * follows stock, and it appears for zero or negative stock.
     */
    private void initBuyOrSoldOut(MicroGoodsViewHolder holder, MicroGoodsBean itemData) {
        holder.tvBuy.setVisibility(View.VISIBLE);
        holder.tvSoldOut.setVisibility(View.GONE);
        if (itemData.getStock() <= 0) {
            holder.ivSoldOut.setVisibility(View.VISIBLE);
        } else {
            holder.ivSoldOut.setVisibility(View.GONE);
        }
    }

    private void initListener(MicroGoodsViewHolder holder, int position, MicroGoodsBean itemData) {
        initExposure(position, itemData, holder.llContainer);
        // One listener serves both the whole card and the buy button, so either tap fires the same
        // action and click record.
        View.OnClickListener onClickListener = v -> {
            MicroNodeUtil.onMicroActionClick(MicroGoodsAdapter.this, itemData);
            recordExViewClick(position, holder.llContainer);
        };
        holder.llContainer.setOnClickListener(onClickListener);
        holder.tvBuy.setOnClickListener(onClickListener);
    }


    /**
     * 初始化商品价格
     */
    public void initVHPrice(MicroGoodsViewHolder holder, MicroGoodsBean data) {
        try {
            // getSellPrice() is parsed as a long before AmountUtils.changeF2Y formats it. A
            // non-numeric or null value throws here, so the previous price text stays and
            // originalPrice is not hidden.
            holder.appPrice.setText(AmountUtils.changeF2Y(Long.valueOf(data.getSellPrice())));
            holder.originalPrice.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化商品名称
     */
    public void initVHName(MicroGoodsViewHolder holder, MicroGoodsBean data) {
        if (data.getName() != null) {
            holder.title.setText(data.getName());
        }
    }

    /**
     * 初始化商品图片
     */
    public void initVHPicture(MicroGoodsViewHolder holder, MicroGoodsBean data) {
        // getPictures() must not be null, because size() is called on it directly. With no
        // pictures, no image is loaded and the previous image is cleared.
        if (data.getPictures().size() > 0) {
            setGridPic(holder, data);
        } else {
            holder.picture.setImageDrawable(null);
        }
    }

    /**
     * 设置网格商品列表图片
     */
    public void setGridPic(MicroGoodsViewHolder holder, MicroGoodsBean data) {
        // The first picture is requested with its width capped at 180dp converted to pixels.
        MicroImageLoadUtil.load(
                context,
                holder.picture,
                AliOssPhotoUtils.limitWidthSize(data.getPictures().get(0), ScreenUtils.dp2px(180)));
    }

    @Override
    public int getItemCount() {
        // Example: 5 items in 2 columns gives 5 % 2 = 1, so the count is 6 and position 5 becomes
        // the invisible padding cell.
        if (data.getColumn() == 2 &&
                (data.getList().size() % 2) != 0) {
            return data.getList().size() + 1;
        }
        return data.getList().size();
    }


}
