/*
 * Fills the horizontal list inside a goods card from the bean it shares with the outer adapter.
 * Each position becomes a goods tile, a theme tile or, at the last position when hasMore holds, a
 * see-more tile. One item layout holds all three views, and each bind shows exactly one of them.
 * The tile count and layout come from the bean, clicks and exposure go to the outer adapter, and
 * add-to-cart taps go to an optional listener.
 */
package com.ralvavan.niangaomama.micropage.component.goodscard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.listener.MicroGoodsAddCartListener;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MicroGoodsCardRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroGoodsCardRecyclerViewHolder> {
    private Context context;
    private MicroGoodsCardBean data;
    /**
     * Outer adapter used as the source for click dispatch, and as the recorder of exposure and
     * clicks, for every tile.
     */
    private MicroGoodsCardAdapter listAdapter;

    /**
     * Maximum price text widths: 58dp for 3.5-column cards and 78dp otherwise.
     */
    private int px78dp;
    private int px58dp;
    private MicroGoodsAddCartListener microGoodsAddCartListener;

    public MicroGoodsCardRecyclerAdapter(Context mContext, MicroGoodsCardBean data, MicroGoodsCardAdapter listAdapter) {
        this.context = mContext;
        this.data = data;
        this.listAdapter = listAdapter;
        px78dp = ScreenUtils.dp2px(78);
        px58dp = ScreenUtils.dp2px(58);
    }

    public void setMicroGoodsAddCartListener(MicroGoodsAddCartListener microGoodsAddCartListener) {
        this.microGoodsAddCartListener = microGoodsAddCartListener;
    }

    @Override
    public MicroGoodsCardRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getViewHolderLayoutId(), parent, false);
        return new MicroGoodsCardRecyclerViewHolder(view);
    }

    /**
     * Every position uses the same layout, picked only by card type; viewType is ignored.
     */
    public int getViewHolderLayoutId() {
        return data.isColumn3_5() ?
                R.layout.library_micro_layout_goodscard_item2 :
                R.layout.library_micro_layout_goodscard_item;
    }

    @Override
    public void onBindViewHolder(final MicroGoodsCardRecyclerViewHolder holder, int position) {

        if (data == null) {
            return;
        }

        //判断是不是第一个
        boolean first = (position == 0) && (data.isFloating());
        //判断是不是最后一个
        boolean end = (position == getItemCount() - 1) && (data.isFloating());

        // Only floating cards get rounded tiles: the first tile rounds its left side and the last
        // its right side by 5dp, and the rest are square and unclipped. With a single tile, the
        // first branch wins, so only the left side is rounded.
        if (first) {
            //第一个item，左边圆角，右边直角
            int dp5 = ScreenUtils.dp2px(5);
            holder.rrlItem.setCornerRadii(dp5, 0, 0, dp5);
            holder.rrlItem.setClipBackground(true);
        } else if (end) {
            //最后一个item，左边直角，右边圆角
            int dp5 = ScreenUtils.dp2px(5);
            holder.rrlItem.setCornerRadii(0, dp5, dp5, 0);
            holder.rrlItem.setClipBackground(true);
        } else {
            //中间的item，全部直角
            holder.rrlItem.setRadius(0);
            holder.rrlItem.setClipBackground(false);
        }

        // Reset to white on every bind, so a recycled holder never keeps another background.
        holder.rrlItem.setBackgroundColor(Color.WHITE);

        // The see-more case is tested first because its slot lies one past the list. With 5 goods
        // and hasMore true, the count is 6, position 5 goes to bindLookMore, and positions 0–4
        // index the goods.
        if ((position == getItemCount() - 1) && data.hasMore()) {//查看更多
            bindLookMore(holder, data.getMoreLink(), position);
        } else if (data.isTheme()) {
            List<MicroImageBean> themes = data.getThemeList();
            int size = CollectionUtils.size(themes);
            // Positions outside the theme list return early and leave whatever the holder last
            // showed.
            if (size == 0 || position < 0 || position >= size) {
                return;
            }

            bindTheme(holder, themes.get(position), position);
        } else if (data.isGoods()) {
            List<MicroGoodsBean> goods = data.getGoodsList();
            int size = CollectionUtils.size(goods);
            if (size == 0 || position < 0 || position >= size) {
                return;
            }

            bindGoods(holder, goods.get(position), position);
        }

    }

    /**
     * Shows only the see-more view. A tap wraps moreLink in a link node typed "LINK", dispatches
     * it, then records the click; exposure uses a separate see-more node built from the same link.
     */
    public void bindLookMore(MicroGoodsCardRecyclerViewHolder holder, String moreLink, int position) {
        try {
            holder.goodsView.setVisibility(View.GONE);
            holder.lookMoreView.setVisibility(View.VISIBLE);
            holder.themeView.setVisibility(View.GONE);

            holder.lookMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroImageBean seeMore = MicroNodeUtil.createLinkNode(moreLink, "LINK");
                    MicroNodeUtil.onMicroImageClick(listAdapter, seeMore);
                    listAdapter.recordExViewClick(position, holder.lookMoreView);
                }
            });
            listAdapter.initExposure(position, MicroNodeUtil.createMicroNodeSeeMore(moreLink, null), holder.lookMoreView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null theme returns before any view is switched.
     */
    public void bindTheme(MicroGoodsCardRecyclerViewHolder holder, final MicroImageBean theme, final int position) {
        if (theme == null) {
            return;
        }

        try {
            holder.goodsView.setVisibility(View.GONE);
            holder.lookMoreView.setVisibility(View.GONE);
            holder.themeView.setVisibility(View.VISIBLE);

            float column = data.getColumn();
            if (!TextUtils.isEmpty(theme.getImage())) {
                int screenWidth = ScreenUtils.getScreenWidth();
                // Each tile takes screen width divided by the column count, for example 1080 / 3.5
                // = 308 px, and the image is requested at that width.
                int itemWidth = (int) (screenWidth / column);

                MicroImageLoadUtil.load(
                        context,
                        holder.ivThemeImage,
                        AliOssPhotoUtils.limitWidthSize(theme.getImage(), itemWidth));
            }

            // notNullToString sets text even for missing titles, so a recycled holder does not
            // keep old text.
            holder.tvThemeTitle1.setText(StringUtils.notNullToString(theme.getTitle1()));
            holder.tvThemeTitle2.setText(StringUtils.notNullToString(theme.getTitle2()));

            holder.themeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroNodeUtil.onMicroImageClick(listAdapter, theme);
                    listAdapter.recordExViewClick(position, holder.themeView);
                }
            });
            listAdapter.initExposure(position, theme, holder.themeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindGoods(final MicroGoodsCardRecyclerViewHolder holder, final MicroGoodsBean goods, final int position) {
        if (goods == null) {
            return;
        }

        try {
            holder.goodsView.setVisibility(View.VISIBLE);
            holder.lookMoreView.setVisibility(View.GONE);
            holder.themeView.setVisibility(View.GONE);

            float column = data.getColumn();
            String goodsImageUrl = goods.getGoodsImageUrl();
            if (!TextUtils.isEmpty(goodsImageUrl)) {
                int screenWidth = ScreenUtils.getScreenWidth();
                int itemWidth = (int) (screenWidth / column);//在手机屏幕中的宽度

                MicroImageLoadUtil.load(
                        context,
                        holder.ivGoods,
                        AliOssPhotoUtils.limitWidthSize(goodsImageUrl, itemWidth));
            }

            // The sold-out view is null-checked, so binding still works when the holder has none.
            if (holder.ivSoldOut != null) {
                holder.ivSoldOut.setVisibility(goods.needShowSoldOut() ? View.VISIBLE : View.GONE);
            }

            holder.tvGoodsTitle1.setText(StringUtils.notNullToString(goods.getTitle1()));
            holder.tvGoodsTitle2.setText(StringUtils.notNullToString(goods.getTitle2()));

            holder.goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroNodeUtil.onMicroActionClick(listAdapter, goods);
                    listAdapter.recordExViewClick(position, holder.goodsView);
                }
            });
            // Exposure is keyed by position and the goods bean. Prices set next are converted with
            // changeF2Y, and the struck original price shows only when it exceeds the sell price
            // and isShowLinePrice is 1.
            listAdapter.initExposure(position, goods, holder.goodsView);

            //商品价格
            holder.mtvPrice.setParams(
                    new MicroPriceTextView.Params.Builder()
                            .maxWidth(data.isColumn3_5() ? px58dp : px78dp)
                            .price1(AmountUtils.changeF2Y(goods.getSellPrice()))
                            .price2(AmountUtils.changeF2Y(goods.getOriginSellPrice()))
                            .showPrice2(goods.getOriginSellPrice() > goods.getSellPrice() && data.getIsShowLinePrice() == 1)
                            .build());


            //商品标签
            try {
                // Color.parseColor throws on a null or malformed string; the inner catch stops a
                // bad label color from aborting the rest of the binding, and the labels keep their
                // previous background.
                int intLabelColor = Color.parseColor(data.getLabelBgColor());
                holder.tvLeftLabel.setBackgroundColor(intLabelColor);
                holder.tvRightLabel.setBackgroundColor(intLabelColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A goods item's own label overrides the card-wide one. An empty result is INVISIBLE
            // rather than GONE, so the label still takes up space.
            String leftLabel = "";
            if (!TextUtils.isEmpty(goods.getLeftLabel())) {
                leftLabel = goods.getLeftLabel();
            } else {
                leftLabel = data.getLeftLabel();
            }
            holder.tvLeftLabel.setText(StringUtils.notNullToString(leftLabel));
            holder.tvLeftLabel.setVisibility(TextUtils.isEmpty(leftLabel) ? View.INVISIBLE : View.VISIBLE);

            String rightLabel = "";
            if (!TextUtils.isEmpty(goods.getRightLabel())) {
                rightLabel = goods.getRightLabel();
            } else {
                rightLabel = data.getRightLabel();
            }
            holder.tvRightLabel.setText(StringUtils.notNullToString(rightLabel));
            holder.tvRightLabel.setVisibility(TextUtils.isEmpty(rightLabel) ? View.INVISIBLE : View.VISIBLE);


            //加入购物车
            holder.shopCartView.setCartBackgroundColor(data.getCartBgColor());
            // The cart shows only when isShowCart is 1, but its click subscription is set up
            // either way.
            holder.shopCartView.setVisibility(data.getIsShowCart() == 1 ? View.VISIBLE : View.GONE);
            // throttleFirst passes the first tap and drops further taps for one second.
            RxView.clicks(holder.shopCartView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // With no listener set, cart taps are ignored.
                            if (null != microGoodsAddCartListener) {
                                microGoodsAddCartListener.onClickAddCart(data, goods, holder.shopCartView);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null bean yields no tiles; otherwise the bean's tile count, including any see-more
        // slot, is used.
        return data == null ? 0 : data.getItemSize();
    }
}
