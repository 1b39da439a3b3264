/*
 * Binds one mall good into a grid cell. It looks up the cell's views, sizes and loads the cover
 * image, fills in the name, introduction, price and a sold marker, wires the cell click to the
 * listener, and registers the cell for exposure tracking. onBindView runs these steps in order on
 * every bind, so the view fields always point into the item view that was bound last.
 */
package com.dorrotor.base_lib.common.grid.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.MallItemBean;
import com.dorrotor.base_lib.common.adapter.BaseHolder;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.NativeConvertExSearchBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.glide.NicoRequestOptions;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MultiGridGoodsViewBinder extends BaseViewBinder<MallItemBean, IGridGoodsListener> {
    private LinearLayout llAll;
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvPrice;
    private TextView tvPriceOld;
    private ImageView goodSelled;

    /**
     * Height in pixels for the cover image, supplied by the presenter so every cell in the grid
     * uses the same size.
     */
    private int imageHeight;

    public MultiGridGoodsViewBinder(Context context, MallItemBean bean, IGridGoodsListener listener, int imageHeight) {
        super(context, bean, listener);
        this.imageHeight = imageHeight;
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_component_multi_grid;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        // Views are looked up first, because the listener, data and tracker steps all use the
        // fields this call sets.
        initView(holder.itemView);
        initListener(bean);
        bindItemData(bean);
        initTracker(position, bean);
    }

    private void initView(View convertView) {
        llAll = (LinearLayout) convertView.findViewById(R.id.ll_all);
        ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
        // tvTitle is found as an EmojiconTextView, though it is held as a plain TextView.
        tvTitle = (EmojiconTextView) convertView.findViewById(R.id.tv_title);
        tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
        tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        tvPriceOld = (TextView) convertView.findViewById(R.id.tv_price_old);
        goodSelled = (ImageView) convertView.findViewById(R.id.good_selled);

    }

    public void bindItemData(final MallItemBean goods) {
        // Resizes the image view before the picture is loaded into it.
        handlerImageInfo();

        // The load is skipped when ActivityUtils.isDestroy reports the context as destroyed. The
        // picture used is the first entry of goods.pictures, drawn with rounded corners of 8 on
        // the top edge only.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context)
                    .load(goods.pictures[0])
                    .apply(new NicoRequestOptions()
                            .getNormalOptions(context)
                            .getRectangleCorner(8, 0, RoundedCornersTransformation.CornerType.TOP)
                            .build())
                    .into(ivPic);
        }

        tvTitle.setText(goods.name);

        tvDesc.setText(goods.introduction);

        try {
            // The sell price is parsed as a long and converted by AmountUtils.changeF2Y. If
            // parsing or conversion throws, the stack trace is printed and the price text is not
            // set.
            tvPrice.setText(AmountUtils.changeF2Y(Long.valueOf(goods.getSellPrice())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A status of 5 shows the good_selled image, and any other status hides it, which also
        // resets a reused cell.
        if(goods.status == 5L){
            goodSelled.setVisibility(View.VISIBLE);
        }else
            goodSelled.setVisibility(View.GONE);

        try {
            /*不显示市场价*/
            tvPriceOld.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener(goods);
    }

    public void handlerImageInfo() {
        // The cast requires ivPic's parent in the layout to be a RelativeLayout. Width fills the
        // parent and height is fixed at imageHeight.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
        params.width  = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = imageHeight;
        ivPic.setLayoutParams(params);
    }

    private void initListener(final MallItemBean bean) {

        // Each bind sets a new listener that captures this bean. On click, when a listener is
        // present, it opens the detail page, logs a search result click with the id, name and url
        // joined by commas, and then reports the click on llAll to the exposure tracker. A null
        // listener makes the click do nothing.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.openGoodsDetailPage(bean);
                    Tracker.Search.appSearchResultClick("搜索结果页", "商品-详情", bean.getId() + "," + bean.getName() + "," + bean.getUrl());
                    ExposureTracker.newInstance().exViewClick(llAll);
                }

            }
        });
    }

    private void initTracker(int position, MallItemBean goodsBean){
        // Position is sent one-based, so the first cell reports 1.
        NativeConvertExSearchBean tempSearchBean = new NativeConvertExSearchBean("搜索结果页_商品", goodsBean.name, String.valueOf(goodsBean.id), "商品", position+1, goodsBean.url);
        // Test status and test id are added as strings only when they are present.
        if(goodsBean.getTestStatus() != null){
            tempSearchBean.setTest_status(String.valueOf(goodsBean.getTestStatus()));
        }
        if(goodsBean.getTestId() != null){
            tempSearchBean.setTest_id(String.valueOf(goodsBean.getTestId()));
        }

        // Registers llAll with the exposure tracker under the search bean built above.
        ExposureTracker.newInstance().initExposureNativeView(llAll, 0, tempSearchBean);
    }
}
