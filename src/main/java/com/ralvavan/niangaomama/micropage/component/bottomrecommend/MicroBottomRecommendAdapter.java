/*
 * Shows a list of recommended goods as a two-column grid section of a vlayout page. The
 * constructor attaches a MicroBottomRecommendExecutor, which fetches goods asynchronously,
 * replaces the bean's list and refreshes the rows; until then the rows follow whatever list the
 * bean already holds. Each bind reads one MicroGoodsBean by position and fills the image, sold-out
 * mark, titles, price, click and exposure tracking and video tag. Last, it sets the image height
 * to the cell size. Spacing and cell size are taken from the screen width once, at construction.
 */
package com.ralvavan.niangaomama.micropage.component.bottomrecommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;

import java.util.List;

public class MicroBottomRecommendAdapter extends BaseMicroAdapter<MicroBottomRecommendBean, MicroBottomRecommendViewHolder> {

    private int screenWidth;
    private int px5dp;
    private int px4dp;
    /**
     * Package-private height in pixels given to every goods image by adjustGoodsImageSize.
     */
    int imageSizeOfTwoColumn;

    public MicroBottomRecommendAdapter(Context context, MicroBottomRecommendBean data) {
        super(context, data);
        setAsyncDataExecutor(new MicroBottomRecommendExecutor(this));
        screenWidth = ScreenUtils.getScreenWidth();
        px5dp = ScreenUtils.dp2px(5);
        px4dp = ScreenUtils.dp2px(4);
        // Computed once here, so later screen width changes are not picked up. With a 1080px
        // screen at 3px per dp: (1080 - 30 - 12) / 2 = 519px.
        imageSizeOfTwoColumn = (screenWidth - px5dp * 2 - px4dp) / 2;  //items 之间有4dp的间隔, 左右有5dp的padding
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper is built once and cached in layoutHelper, so every later call returns the
        // same instance with the padding and gap set here.
        if (layoutHelper == null) {
            int spanCount = 2;
            GridLayoutHelper helper = new GridLayoutHelper(spanCount);
            // With auto expand off, an odd item count leaves the last item one column wide instead
            // of stretching it across the row.
            helper.setAutoExpand(false);
            helper.setBgColor(ContextCompat.getColor(context, R.color.base_FFf9f9f9));
            helper.setPadding(px5dp, px5dp, px5dp, px5dp);
            helper.setGap(px4dp);
            layoutHelper = helper;
        }
        return layoutHelper;
    }

    @NonNull
    @Override
    public MicroBottomRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // The same two-column item layout is inflated for every viewType.
        layoutId = R.layout.library_micro_layout_recycler_item_bottom_recommend_column2;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MicroBottomRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroBottomRecommendViewHolder holder, int position) {
        if (null == data) {
            return;
        }
        // The container is made visible before the guards below, so a row that returns early keeps
        // its visibility but shows whatever an earlier bind left in it.
        holder.goodsView.setVisibility(View.VISIBLE);
        List<MicroGoodsBean> beans = data.getList();
        int size = CollectionUtils.size(beans);
        // Guards against a position outside the current list, which can happen when the executor
        // swaps in a list of a different length.
        if (size == 0 || position < 0 || position >= size) {
            return;
        }
        MicroGoodsBean bean = beans.get(position);
        if (null == bean) {
            return;
        }

        // The image height is set last by adjustGoodsImageSize, after the image load has already
        // been requested.
        wrapperGoodImage(holder, bean);
        wrapperSoldOut(holder, bean);
        holder.tvTitle1.setText(StringUtils.notNullToString(bean.getTitle1()));
        holder.tvTitle2.setText(StringUtils.notNullToString(bean.getTitle2()));
        wrapperPrice(holder, bean);
        initClickListener(holder, position, bean);
        wrapperVideoTag(holder, bean);
        adjustGoodsImageSize(holder, bean);
    }

    private void wrapperVideoTag(MicroBottomRecommendViewHolder holder, MicroGoodsBean bean) {
        holder.ivVideoTag.setVisibility(bean.showVideoTag() ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener captures the position and goods from this bind. A click first runs the goods
     * action through MicroNodeUtil, then records the click for that position. Exposure tracking is
     * registered again on every bind.
     */
    public void initClickListener(MicroBottomRecommendViewHolder holder, int position, MicroGoodsBean goods) {
        // 点击 goodView
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroActionClick(MicroBottomRecommendAdapter.this, goods);
                recordExViewClick(position, holder.itemView);
            }
        });

        // 记录曝光
        initExposure(position, goods, holder.itemView);
    }

    // 售罄
    private void wrapperSoldOut(MicroBottomRecommendViewHolder holder, MicroGoodsBean bean) {
        if (null != holder.ivSoldOut) {
            holder.ivSoldOut.setVisibility(bean.needShowSoldOut() ? View.VISIBLE : View.GONE);
        }
    }

    // 商品图
    private void wrapperGoodImage(MicroBottomRecommendViewHolder holder, MicroGoodsBean bean) {
        try {
            if (null == holder.ivGoods) {
                return;
            }
            String url = bean.getGoodsImageUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The image is requested at half the current screen width, for example 540px on a
            // 1080px screen, which is slightly wider than the 519px cell computed in the
            // constructor.
            int size = ScreenUtils.getScreenWidth() / 2;
            MicroImageLoadUtil.load(context, holder.ivGoods, AliOssPhotoUtils.limitWidthSize(url, size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 价格
    private void wrapperPrice(MicroBottomRecommendViewHolder holder, MicroGoodsBean bean) {
        // Price building sits in its own try, so a failure while converting or formatting the sell
        // price still lets the member line price below render.
        try {
            MicroPriceTextView.Params params = new MicroPriceTextView.Params.Builder()
                    .hilightColor(0xFFFF4F58)
                    .price1(AmountUtils.changeF2Y(bean.getSellPrice()))
                    .build();
            holder.mtvPrice.setParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(holder.memberLinePriceView != null){
            // The whole component bean is passed because it implements IMemberLinePrice, and its
            // isShowLinePrice flag chooses which line price style the view uses.
            holder.memberLinePriceView.wrapperPrice(data, bean);
        }
    }

    private void adjustGoodsImageSize(MicroBottomRecommendViewHolder holder, MicroGoodsBean bean) {
        try {

            if (null == holder.ivGoods) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = holder.ivGoods.getLayoutParams();
            // Only the height is overridden, so the width keeps whatever the inflated layout gave
            // it.
            layoutParams.height = imageSizeOfTwoColumn;
            holder.ivGoods.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A missing bean counts as an empty section with no rows.
        if (null == data) {
            return 0;
        }
        return CollectionUtils.size(data.getList());
    }

}
