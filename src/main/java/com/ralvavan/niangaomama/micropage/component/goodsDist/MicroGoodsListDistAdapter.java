/*
 * Shows goods in a fixed three-column vlayout grid with a light background, 5dp padding and a 4dp
 * gap. The constructor drops goods in any of three excluded statuses into microGoodsBeans and
 * sizes the images from the screen width. It also creates a MicroGoodsListDistExecutor, which
 * fills in reckon data and later replaces that list. Binding and counting read only
 * microGoodsBeans, never data.getList().
 */
package com.ralvavan.niangaomama.micropage.component.goodsDist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroGoodsDistBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 通用商品列表 3列样式
 */
public class MicroGoodsListDistAdapter extends BaseMicroAdapter<MicroGoodsListDistBean, MicroGoodsListDistViewHolder> {
    /**
     * The filtered list that is both bound and counted. MicroGoodsListDistExecutor swaps it
     * through setMicroGoodsBeans after its reckon requests finish.
     */
    private List<MicroGoodsDistBean> microGoodsBeans = new ArrayList<>();
    int pxIn2dp;
    int pxIn5dp;
    int pxIn4dp;
    int screenWidth;
    int imageSizeOfThreeColumn;

    public List<MicroGoodsDistBean> getMicroGoodsBeans() {
        return microGoodsBeans;
    }

    public void setMicroGoodsBeans(List<MicroGoodsDistBean> microGoodsBeans) {
        this.microGoodsBeans = microGoodsBeans;
    }

    public MicroGoodsListDistAdapter(Context context, MicroGoodsListDistBean data) {
        super(context, data);
        if (!CollectionUtils.isEmpty(microGoodsBeans)) {
            microGoodsBeans.clear();
        }
        // If data or its list is null, the list stays empty and getItemCount returns 0.
        if (data != null && data.getList() != null) {
            for (MicroGoodsDistBean microGoodsBean : data.getList()) {
                //过滤未上架/已下架/已删除的商品
                if (!microGoodsBean.isStatusNoValue() && !microGoodsBean.isStatusOffShelves() && !microGoodsBean.isStatusRemoved()) {
                    microGoodsBeans.add(microGoodsBean);
                }
            }
        }
        //获取间距为2dp的px
        pxIn2dp = ScreenUtils.dp2px(2);
        //获取间距为5dp的px
        pxIn5dp = ScreenUtils.dp2px(5);
        // The 4dp value is the grid gap set in onCreateLayoutHelper. The image size below is
        // (screenWidth − 2·5dp − 2·4dp) / 3. For example, at 1080px wide and density 3: (1080 − 30
        // − 24) / 3 = 342px.
        pxIn4dp = ScreenUtils.dp2px(4);
        //屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth();
        //头图大小
        imageSizeOfThreeColumn = (screenWidth - (pxIn5dp * 2) - pxIn4dp * 2) / 3;
        // The executor is created last so that it receives an adapter whose filtered list is
        // already built.
        asyncDataExecutor = new MicroGoodsListDistExecutor(this);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (layoutHelper == null) {
            // The column count is fixed at 3, whatever the data says. The gap must stay equal to
            // pxIn4dp, or imageSizeOfThreeColumn no longer matches the real cell width.
            GridLayoutHelper gridLayout = new GridLayoutHelper(3);
            gridLayout.setAutoExpand(false);
            gridLayout.setBgColor(0xfff5f7fa);
            gridLayout.setPadding(pxIn5dp, pxIn5dp, pxIn5dp, pxIn5dp);
            gridLayout.setGap(pxIn4dp);
            layoutHelper = gridLayout;
        }
        return layoutHelper;
    }

    @Override
    public MicroGoodsListDistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View gridLayout = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_goods_dist_column3, parent, false);
        return new MicroGoodsListDistViewHolder(gridLayout);
    }

    @Override
    public void onBindViewHolder(MicroGoodsListDistViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        // position indexes the filtered list, which can be shorter than data.getList().
        MicroGoodsDistBean itemData = microGoodsBeans.get(position);
        if (itemData == null) {
            return;
        }
        //标题,副标题
        wrapperText(holder.tvTitle1, itemData.getName());
        wrapperText(holder.tvTitle2, itemData.getSubName());
        //产品价格
        wrapperPrice1(holder, itemData);
        wrapperPrice2(holder, itemData);
        //推广预计赚
        wrapperReckon(holder, itemData);
        //产品图标
        wrapperGoodImage(holder, itemData);

        wrapperSoldOut(holder, itemData);
        wrapperVideoTag(holder, itemData);
        initClickListener(holder, position, itemData);
        adjustGoodsImageSize(holder);
    }


    /**
     * 展示推广预计赚
     */
    private void wrapperReckon(MicroGoodsListDistViewHolder holder, MicroGoodsDistBean itemData) {
        if (holder.llReckon != null) {
            try {
                if (itemData.showReckon()) {
                    // The prefix "推广赚¥" has four characters, so index 3 is the ¥ sign. The bold
                    // span covers ¥ and the amount but not the first three characters.
                    String str = "推广赚¥" + AmountUtils.changeF2Y(itemData.getReckonAmount());
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.tvReckon.setText(spannableString);
                    holder.llReckon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the row's height, so cards with and without
                    // a reckon line stay the same size.
                    holder.llReckon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If formatting the amount throws, the row is hidden the same way as when
                // showReckon() is false.
                holder.llReckon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 第二个价格 不显示
     */
    private void wrapperPrice2(MicroGoodsListDistViewHolder holder, MicroGoodsBean itemData) {
        // Every bind hides the second price, including on recycled holders.
        holder.tvPrice2.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        if (data != null && microGoodsBeans != null) {
            return CollectionUtils.size(microGoodsBeans);
        }
        return 0;
    }

    /**
     * A new listener is attached on every bind and captures this position and bean. The exposure
     * record uses the whole item view.
     */
    public void initClickListener(MicroGoodsListDistViewHolder holder, final int position, MicroGoodsBean microGoodsBean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroActionClick(MicroGoodsListDistAdapter.this, microGoodsBean);
                recordExViewClick(position, holder.itemView);
            }
        });
        initExposure(position, microGoodsBean, holder.itemView);
    }

    /**
     * 视频标签
     */
    private void wrapperVideoTag(MicroGoodsListDistViewHolder holder, MicroGoodsBean itemData) {
        if (holder.ivVideoTag != null) {
            holder.ivVideoTag.setVisibility(itemData.showVideoTag() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示售罄图片
     */
    private void wrapperSoldOut(MicroGoodsListDistViewHolder holder, MicroGoodsBean itemData) {
        if (holder.ivSoldOut != null) {
            holder.ivSoldOut.setVisibility(itemData.needShowSoldOut() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 产品大图标
     */
    private void wrapperGoodImage(MicroGoodsListDistViewHolder holder, MicroGoodsBean itemData) {
        if (holder.ivGoods != null) {
            String goodsImageUrl = itemData.getGoodsImageUrl();
            // An empty URL skips loading, and any image already on a recycled view is left as it
            // is.
            if (!TextUtils.isEmpty(goodsImageUrl)) {
                MicroImageLoadUtil.load(
                        context,
                        holder.ivGoods,
                        AliOssPhotoUtils.limitWidthSize(goodsImageUrl, imageSizeOfThreeColumn));
            }
        }
    }

    private void wrapperPrice1(MicroGoodsListDistViewHolder holder, MicroGoodsBean itemData) {
        if (holder.tvPrice1 != null) {
            try {
                // The unit is set before the price is parsed; if parsing throws, both texts are
                // cleared together.
                holder.tvPrice1Unit.setText("¥");
                holder.tvPrice1.setText(AmountUtils.changeF2Y(Long.valueOf(itemData.getSellPrice())));
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvPrice1Unit.setText("");
                holder.tvPrice1.setText("");
            }
        }
    }

    private void wrapperText(TextView tv, String txt) {
        // Null or empty text clears the previous value on a recycled holder.
        if (tv != null) {
            tv.setText(txt);
        }
    }

    /**
     * 根据屏幕宽度计算产品图标大小
     */
    private void adjustGoodsImageSize(MicroGoodsListDistViewHolder holder) {
        // The height is set to the computed column width, so the image area is as tall as a cell
        // is wide. Null layout params throw, the catch handles it, and the height is left
        // unchanged.
        try {
            if (holder.ivGoods != null) {
                ViewGroup.LayoutParams layoutParams = holder.ivGoods.getLayoutParams();
                layoutParams.height = imageSizeOfThreeColumn;
                holder.ivGoods.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
