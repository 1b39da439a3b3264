/*
 * Adapts a micro-page goods list into one grid section for a virtual-layout RecyclerView, with
 * one, two or three columns chosen from the bound bean. The constructor computes image and item
 * sizes once from the screen width, and every bind reuses them to fix the heights. getItemCount
 * can cap the list at a configured preview count until loadMoreData sets moreSize and refreshes.
 * When the data reports more items, the last counted position shows a look-more view instead of a
 * product. A product bind runs a chain of wrapper helpers for background, image, marks, labels and
 * price, then registers exposure and click tracking.
 */
package com.ralvavan.niangaomama.micropage.component.actionv2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MicroActionListAdapterV2 extends BaseMicroAdapter<MicroActionListBeanV2, MicroActionRecyclerViewHolderV2> {

    /**
     * The full pattern is used for one and two columns, and the shorter one for three columns,
     * where the item is narrower.
     */
    private static final String PATTERN_TIME_Full = "MM月dd日HH:mm开抢";
    private static final String PATTERN_TIME_Simple = "MM.dd HH:mm开抢";

    /**
     * These pixel sizes are computed once per adapter from dp values. The constructor and the
     * layout helper both use them, so the padding and gap must stay in step with the size
     * formulas.
     */
    private int px96dp = ScreenUtils.dp2px(96);
    private int px92dp = ScreenUtils.dp2px(92);
    private int px38dp = ScreenUtils.dp2px(38);
    private int px5dp = ScreenUtils.dp2px(5);
    private int px4dp = ScreenUtils.dp2px(4);
    /**
     * The screen width is read once when the adapter is created, and every derived column size
     * depends on it.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    //图片尺寸
    int imageSizeOfTwoColumn;
    /**
     * Image side length for three columns: screen width minus two side paddings and two gaps,
     * divided by 3.
     */
    int imageSizeOfThreeColumn;
    //item高度
    int itemHeightOfTwoColumn;
    /**
     * Item height is the image height plus a fixed area for the text below it: 96dp for two
     * columns and 92dp for three.
     */
    int itemHeightOfThreeColumn;
    //一列
    int imageSizeOfOneColumn;
    int itemHeightOfOneColumnHasBg;
    int itemHeightOfOneColumnNoBg;

    //标记是否已加载全部商品；为true时不再按beforeDataNum截断列表
    private boolean moreSize;

    /**
     * Both colors are read from the bean once at construction. An empty value means the views keep
     * the color from their layout.
     */
    private final String cartBgColor;
    private final String labelBgColor;

    public MicroActionListAdapterV2(Context context, MicroActionListBeanV2 bean) {
        super(context, bean);
        // Example with a 1080 px screen where 5dp = 15 px and 4dp = 12 px: two columns give (1080
        // - 30 - 12) / 2 = 519, and three columns give (1080 - 30 - 24) / 3 = 342.
        imageSizeOfTwoColumn = (screenWidth - px5dp * 2 - px4dp) / 2;
        imageSizeOfThreeColumn = (screenWidth - px5dp * 2 - px4dp * 2) / 3;
        itemHeightOfTwoColumn = imageSizeOfTwoColumn+px96dp;
        itemHeightOfThreeColumn = imageSizeOfThreeColumn+px92dp;
        // Only three-column items grow by 38dp for the go-buy button. The two-column height stays
        // the same whether the button shows or not.
        if(bean.isShowGoBuyBtn()){
            itemHeightOfThreeColumn += px38dp;
        }

        // 宽 * 高比 (363 * 133)
        imageSizeOfOneColumn = (int) (((screenWidth - 2 * px5dp) * 133f) / (363));

        //一列：有背景：宽 * 高比 (363 * 151)
        itemHeightOfOneColumnHasBg = (int) (((screenWidth - 2 * px5dp) * 151f) / (363));
        //一列：无背景：宽 * 高比 (363 * 133)
        itemHeightOfOneColumnNoBg = (int)(((screenWidth - 2 * px5dp) * 133f) / (363));

        cartBgColor = bean.cartBgColor;
        labelBgColor = bean.labelBgColor;
    }

    @Override
    public MicroActionRecyclerViewHolderV2 onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // The three-column layout is the default, so bean data with none of the three column flags
        // still inflates a layout.
        int layoutId = R.layout.library_micro_layout_recycler_item_action_column3_v2;
        // The checks run in order, one column, then two, then three, so the first flag that is
        // true chooses the layout.
        if (data.isOneColumn()){
            layoutId = R.layout.library_micro_layout_recycler_item_action_column1_v2;
        }else if (data.isTwoColumn()){
            layoutId = R.layout.library_micro_layout_recycler_item_action_column2_v2;
        }else if (data.isThreeColumn()){
            layoutId = R.layout.library_micro_layout_recycler_item_action_column3_v2;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MicroActionRecyclerViewHolderV2(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper is built once and cached. A later change to the column count or border color
        // in data is not applied to it.
        if (layoutHelper == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(data.getColumn());
            gridLayoutHelper.setAutoExpand(false);
            //微页面背景颜色
            gridLayoutHelper.setBgColor(ColorsUtils.parseColor(data.getBorderColor(), 0xFFF5F7FA));
            // The 5dp padding and the 4dp gap are the same amounts the constructor subtracts from
            // the screen width, so items fill the row exactly.
            gridLayoutHelper.setPadding(px5dp, px5dp, px5dp, px5dp);
            gridLayoutHelper.setGap(px4dp);
            layoutHelper = gridLayoutHelper;
        }
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }

        // The list is capped only while load-more is offered and loadMoreData has not run yet.
        // Example: beforeDataNum "6" with 10 items returns 6; with 4 items it returns 4.
        if (data.showLoadMore() && !moreSize){
            if (!TextUtils.isEmpty(data.getBeforeDataNum())){
                // A beforeDataNum that is not a number is caught here, and the full item size is
                // returned.
                try {
                    int len = Integer.parseInt(data.getBeforeDataNum());
                    if(data.getItemSize() > len){
                        return len;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return data.getItemSize();
    }

    @Override
    public void onBindViewHolder(final MicroActionRecyclerViewHolderV2 holder, final int position) {
        if (data == null) {
            return;
        }
        // The look-more cell replaces the last counted position, not an extra one. With a cap of 6
        // and hasMore, positions 0 to 4 show goods and position 5 shows look-more. Passing a null
        // bean makes one-column items use the height without a background.
        if (position == getItemCount() - 1 && data.hasMore()){
            //更多文案
            bindLookMore(holder, data.getMoreLink(),position);
            //调整item高度
            adjustItemHeight(holder,null);
        }else {
            // Recycled holders may have been a look-more cell, so the product views are made
            // visible again and the look-more view is hidden.
            holder.ivBackground.setVisibility(View.VISIBLE);
            holder.goodsView.setVisibility(View.VISIBLE);
            holder.lookMoreView.setVisibility(View.GONE);

            final List<MicroGoodsBean> list = data.getList();
            int len = CollectionUtils.size(list);
            // If the count exceeds the real list, for example when item size and list size differ,
            // the position is skipped and the holder keeps its previous content.
            if (position < 0 || position >= len) {
                return;
            }

            MicroGoodsBean bean = list.get(position);
            if (bean == null) {
                return;
            }
            //背景
            wrapperBackground(holder, bean);
            //商品图
            wrapperGoodImage(holder, bean);
            //售罄
            wrapperSoldOut(holder, bean);
            //右上角标
            wrapperSaleMark(holder,data);
            //角标
            wrapperLabel(holder, data, bean);
            //是否是视频播放
            wrapperVideoTag(holder, bean);
            //购物车图标和各种角标颜色
            wrapCartAndLabelColor(holder);

            // The split line appears only for one-column items that have their own background
            // image.
            boolean showSplit = !TextUtils.isEmpty(bean.getBgImage()) && data.isOneColumn();
            holder.viewSplit.setVisibility(showSplit ? View.VISIBLE : View.GONE);

            //标题
            holder.tvTitle1.setText(StringUtils.notNullToString(bean.getTitle1()));
            holder.tvTitle2.setText(StringUtils.notNullToString(bean.getTitle2()));
            holder.tvTitle3.setText(StringUtils.notNullToString(bean.getTitle3()));
            //预售提醒
            boolean bShowSaleReminder = bean.showSaleReminder();
            // formatSaleTime returns an empty string for a non-positive time, so the reminder
            // shows only when both the flag and a valid time are present.
            String strSaleTime = bShowSaleReminder ? formatSaleTime(bean.getOnsale_time()) : "";
            boolean bHasSale = (bShowSaleReminder && !TextUtils.isEmpty(strSaleTime));
            holder.tvSaleReminder.setText(StringUtils.notNullToString(strSaleTime));
            // In one column the reminder sits next to title2. In narrower columns the reminder
            // takes title2's place, and title2 is hidden while the reminder shows.
            if(data.isOneColumn()) {
                holder.llSaleReminder.setVisibility(bHasSale ? View.VISIBLE : View.GONE);
                holder.tvTitle2.setVisibility(View.VISIBLE);
            }else{
                holder.llSaleReminder.setVisibility(bHasSale ? View.VISIBLE : View.GONE);
                holder.tvTitle2.setVisibility(bHasSale ? View.GONE : View.VISIBLE);
            }
            // title3 is given text above but is always hidden.
            holder.tvTitle3.setVisibility(View.GONE);

            //价格
            wrapperPrice(holder, bean);
            //加购物车 or 立即购买
            showBuyStyle(holder);
            //监听器
            initClickListener(holder, position, bean);
            //调整图片尺寸
            adjustGoodsImageSize(holder,bean);
            //调整item高度
            adjustItemHeight(holder,bean);
        }
    }

    /**
     * The corner mark shows only in multi-column layouts with a label URL, and the image is
     * requested at 40dp width. Layouts without ivSaleMark are skipped.
     */
    private void wrapperSaleMark(MicroActionRecyclerViewHolderV2 holder, MicroActionListBeanV2 bean) {
            if(holder.ivSaleMark != null) {
                if (bean!= null && !bean.isOneColumn() && !TextUtils.isEmpty(bean.getSaleCornerLabel())) {
                    holder.ivSaleMark.setVisibility(View.VISIBLE);
                    String strFullUrl = AliOssPhotoUtils.limitWidthSize(bean.getSaleCornerLabel(), ScreenUtils.dip2px(40.0));
                    MicroImageLoadUtil.load(context,holder.ivSaleMark,strFullUrl);
                }else{
                    holder.ivSaleMark.setVisibility(View.GONE);
                }
            }
    }

    /**
     * When a color is empty the views are left unchanged. 0xFFFE0000 is passed to parseColor for
     * each of the three labels.
     */
    private void wrapCartAndLabelColor(MicroActionRecyclerViewHolderV2 holder) {
        if (holder.shopCartView != null && !TextUtils.isEmpty(cartBgColor)){
            holder.shopCartView.setCartBackgroundColor(cartBgColor);
        }
        if (!TextUtils.isEmpty(labelBgColor)){
            if (holder.tvLeftLabel != null){
                holder.tvLeftLabel.setBackgroundColor(ColorsUtils.parseColor(labelBgColor, 0xFFFE0000));
            }
            if (holder.tvRightLabel != null){
                holder.tvRightLabel.setBackgroundColor(ColorsUtils.parseColor(labelBgColor, 0xFFFE0000));
            }
            if (holder.tvLabelTaxfree != null){
                holder.tvLabelTaxfree.setBackgroundColor(ColorsUtils.parseColor(labelBgColor, 0xFFFE0000));
            }
        }
    }

    /**
     * 显示加购物车、立即购买
     */
    private void showBuyStyle(MicroActionRecyclerViewHolderV2 holder) {
        // The cart flag takes priority over the go-buy flag, and when both are false both views
        // are hidden. Null checks cover layouts that do not contain these views.
        if (data.isShowCartBoolean()){
            if (holder.tvBuy != null) holder.tvBuy.setVisibility(View.GONE);
            if (holder.shopCartView != null) holder.shopCartView.setVisibility(View.VISIBLE);
        }else if (data.isShowGoBuyBtn()){
            if (holder.tvBuy != null) holder.tvBuy.setVisibility(View.VISIBLE);
            if (holder.shopCartView != null) holder.shopCartView.setVisibility(View.GONE);
        }else {
            if (holder.tvBuy != null) holder.tvBuy.setVisibility(View.GONE);
            if (holder.shopCartView != null) holder.shopCartView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否是视频播放标记
     */
    private void wrapperVideoTag(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        // For one column the video tag is neither shown nor hidden here.
        if (data.isTwoColumn() || data.isThreeColumn()){
            if (holder.ivVideoTag != null){
                holder.ivVideoTag.setVisibility(bean.showVideoTag()?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * 调整item高度
     */
    private void adjustItemHeight(MicroActionRecyclerViewHolderV2 holder,MicroGoodsBean bean) {
        // -1 marks that no column flag matched. In that case the layout params keep the height
        // from the inflated layout.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int height = -1;
        if (data.isTwoColumn()){
            height = itemHeightOfTwoColumn;
        }else if (data.isThreeColumn()) {
            height = itemHeightOfThreeColumn;
        }else if (data.isOneColumn()){
            if (bean != null && !TextUtils.isEmpty(bean.getBgImage())){
                height = itemHeightOfOneColumnHasBg;
            }else{
                height = itemHeightOfOneColumnNoBg;
            }
        }
        if (height > 0){
            lp.height = height;
            holder.itemView.setLayoutParams(lp);
        }
    }

    /**
     * 调整图片高度
     */
    private void adjustGoodsImageSize(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        // For two and three columns only the image height is set, and the width comes from the
        // layout. For one column the image is made square with the 133/363 size.
        try {
            if (holder.ivGoods != null){
                if (data.isTwoColumn() || data.isThreeColumn()){
                    ViewGroup.LayoutParams imgLp = holder.ivGoods.getLayoutParams();
                    if (data.isTwoColumn()){
                        imgLp.height = imageSizeOfTwoColumn;
                    }else{
                        imgLp.height = imageSizeOfThreeColumn;
                    }
                    holder.ivGoods.setLayoutParams(imgLp);
                }else if (data.isOneColumn()){
                    ViewGroup.LayoutParams imgLp = holder.ivGoods.getLayoutParams();
                    imgLp.width = imgLp.height = imageSizeOfOneColumn;
                    holder.ivGoods.setLayoutParams(imgLp);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 商品-预售时间 format为： "08月20日18:00开抢"
     * 或者（三列）： "08.20 18:00开抢"
     */
    private String formatSaleTime(long time) {
        // Zero or negative times yield an empty string, which hides the reminder in
        // onBindViewHolder.
        if(time <= 0){return "";}
        try {
            String strPattern = data.isThreeColumn() ? PATTERN_TIME_Simple : PATTERN_TIME_Full;
            // Any formatting exception is printed and turns into an empty string.
            return formatReminderTime(strPattern, time);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A new SimpleDateFormat is created on every call, using the device default locale and time
     * zone, and it formats the millisecond timestamp with the given pattern.
     */
    public static String formatReminderTime(String pattern, long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(new Date(timeMillis));
    }


    /**
     * 加载全部商品
     */
    @Override
    public void loadMoreData() {
        //设为true后不再截断列表
        moreSize = true;
        // A full refresh makes getItemCount run again, now without the cap, so the remaining goods
        // appear.
        notifyDataSetChanged();
    }

    /**
     * The product views and split line are hidden and the look-more view is shown. A click turns
     * moreLink into a LINK node, passes it to MicroNodeUtil and records the click, and exposure is
     * registered with a see-more node. Any exception is printed and the cell stays as set so far.
     */
    private void bindLookMore(MicroActionRecyclerViewHolderV2 holder, final String moreLink, final int position) {
        try {
            holder.ivBackground.setVisibility(View.GONE);
            holder.goodsView.setVisibility(View.GONE);
            holder.viewSplit.setVisibility(View.GONE);
            holder.lookMoreView.setVisibility(View.VISIBLE);
            holder.lookMoreView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    //收集埋点数据
                    MicroImageBean microImageBean = MicroNodeUtil.createLinkNode(moreLink, "LINK");
                    MicroNodeUtil.onMicroImageClick(MicroActionListAdapterV2.this,microImageBean);
                    //点击
                    recordExViewClick(position, holder.lookMoreView);
                }
            });
            initExposure(position, MicroNodeUtil.createMicroNodeSeeMore(moreLink,null), holder.lookMoreView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The goods bean's own left and right labels override the section's labels. On the tax-free
     * member path at most one label shows, with left preferred over right; otherwise each label
     * shows whenever its text is non-empty.
     */
    private void wrapperLabel(MicroActionRecyclerViewHolderV2 holder, MicroActionListBeanV2 data,final MicroGoodsBean bean) {
        // The tax-free mark needs all three: a tax-free item, a user who is not new, and the
        // member flag stored in shared preferences.
        boolean bShowMemTaxfree = bean.isTaxFreeBoolean() && !bean.isNewUser() && SharePreferenceUtils.getUserMemberConfig();
        if(bShowMemTaxfree) {
            holder.tvLabelTaxfree.setVisibility(View.VISIBLE);
            String leftLabel = !TextUtils.isEmpty(bean.getLeftLabel()) ? bean.getLeftLabel() : data.getLeftLabel();
            String rightLabel = !TextUtils.isEmpty(bean.getRightLabel()) ? bean.getRightLabel() : data.getRightLabel();
            if (!TextUtils.isEmpty(leftLabel)){
                holder.tvLeftLabel.setText(StringUtils.notNullToString(leftLabel));
                holder.tvLeftLabel.setVisibility(View.VISIBLE);
                holder.tvRightLabel.setVisibility(View.GONE);
            } else if(!TextUtils.isEmpty(rightLabel)){
                holder.tvRightLabel.setText(StringUtils.notNullToString(rightLabel));
                holder.tvRightLabel.setVisibility(View.VISIBLE);
                holder.tvLeftLabel.setVisibility(View.GONE);
            } else {
                holder.tvLeftLabel.setVisibility(View.GONE);
                holder.tvRightLabel.setVisibility(View.GONE);
            }
        }else{
            holder.tvLabelTaxfree.setVisibility(View.GONE);
            String leftLabel = !TextUtils.isEmpty(bean.getLeftLabel()) ? bean.getLeftLabel() : data.getLeftLabel();
            String rightLabel = !TextUtils.isEmpty(bean.getRightLabel()) ? bean.getRightLabel() : data.getRightLabel();
            holder.tvLeftLabel.setText(StringUtils.notNullToString(leftLabel));
            holder.tvLeftLabel.setVisibility(TextUtils.isEmpty(leftLabel) ? View.GONE : View.VISIBLE);
            holder.tvRightLabel.setText(StringUtils.notNullToString(rightLabel));
            holder.tvRightLabel.setVisibility(TextUtils.isEmpty(rightLabel) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Exposure is registered on every bind with the current position and bean. The item click
     * reports the goods bean through MicroNodeUtil and then records the click against the item
     * view.
     */
    public void initClickListener(final MicroActionRecyclerViewHolderV2 holder, final int position,
                                  final MicroGoodsBean bean) {
        initExposure(position, bean, holder.itemView);
        View.OnClickListener listener = v -> {
                    //收集埋点数据
                    MicroNodeUtil.onMicroActionClick(MicroActionListAdapterV2.this, bean);
                    //点击
                    recordExViewClick(position, holder.itemView);

        };

        holder.itemView.setOnClickListener(listener);

        if (holder.tvBuy != null){
            holder.itemView.setOnClickListener(listener);
        }
        final View shopCartView = holder.shopCartView;
        if (holder.shopCartView != null){
            // throttleFirst passes the first cart tap and drops further taps within one second.
            // The add-cart listener is read at tap time, so a null listener ignores the tap.
            RxView.clicks(holder.shopCartView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (microGoodsAddCartListener != null){
                                microGoodsAddCartListener.onClickAddCart(data,bean,shopCartView);
                            }
                        }
                    });
        }
    }

    private void wrapperSoldOut(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        if(holder.ivSoldOut != null){
            // The sold-out mark follows needShowSoldOut on every bind, so recycled holders do not
            // keep an old state.
            holder.ivSoldOut.setVisibility(bean.needShowSoldOut() ? View.VISIBLE : View.GONE);
        }
    }

    private void wrapperBackground(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        if(holder.ivBackground != null){
            // Only one-column goods with a background image load it, limited to screen width.
            // Every other case clears the drawable and paints white, so a recycled image is not
            // left behind.
            if(data.isOneColumn() && !TextUtils.isEmpty(bean.getBgImage())){
                String limitWidth = AliOssPhotoUtils.limitWidthSize(bean.getBgImage(), ScreenUtils.getScreenWidth());
                MicroImageLoadUtil.load(context, holder.ivBackground, limitWidth);
            }else{
                holder.ivBackground.setImageDrawable(null);
                holder.ivBackground.setBackgroundColor(Color.WHITE);
            }
        }
    }

    private void wrapperGoodImage(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        try {
            if(holder.ivGoods != null){
                if(!data.isOneColumn()){
                    //按列数限制图片宽度，列数无效时按两列处理
                    int limitWidth = ScreenUtils.getScreenWidth() / (data.getColumn() > 0 ? data.getColumn() : 2);
                    String goodsImageUrl = bean.getGoodsImageUrl();
                    if (!TextUtils.isEmpty(goodsImageUrl)){
                        String strFullUrl =  AliOssPhotoUtils.limitWidthSize(goodsImageUrl, limitWidth);
                        MicroImageLoadUtil.load(context, holder.ivGoods, strFullUrl);
                    }
                }else if (TextUtils.isEmpty(bean.getBgImage())) {
                    String goodsImageUrl = bean.getGoodsImageUrl();
                    if (!TextUtils.isEmpty(goodsImageUrl)) {
                        int limitWidth = ScreenUtils.getScreenWidth() / 2;
                        String strFullUrl = AliOssPhotoUtils.limitWidthSize(goodsImageUrl, limitWidth);
                        MicroImageLoadUtil.load(context, holder.ivGoods, strFullUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void wrapperPrice(MicroActionRecyclerViewHolderV2 holder, MicroGoodsBean bean) {
        try {
            // The sell price goes through AmountUtils.changeF2Y and is shown with highlight
            // 0xFFFF4F58 and no second price. A failure is printed so that the member price below
            // is still bound.
            holder.mtvPrice.setParams(new MicroPriceTextView.Params.Builder()
                    .hilightColor(0xFFFF4F58)
                    .price1(AmountUtils.changeF2Y(bean.getSellPrice()))
                    .showPrice2(false).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The member line price view receives both the section bean and the goods bean, and
        // layouts without it are skipped.
        if (holder.memberLinePriceView != null){
            holder.memberLinePriceView.wrapperPrice(data,bean);
        }
    }
}
