/*
 * Binds a limited-time purchase section into a vlayout grid that uses a one-, two- or three-column
 * item layout. The constructor keeps only the goods not marked no-value, off-shelf or removed. It
 * also precomputes padding, gap and image heights from the screen width, and decides once whether
 * the start day has been reached. onCreateLayoutHelper builds the grid once, onCreateViewHolder
 * picks a layout by column mode, and onBindViewHolder runs a chain of wrapper methods that fill
 * texts, prices, the button, images and labels. getItemCount caps the rows at the bean's
 * before-count until loadMoreData sets moreSize and redraws.
 */
package com.ralvavan.niangaomama.micropage.component.actionv1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 限时抢购栏位Adapter
 */
public class MicroActionListAdapterV1 extends BaseMicroAdapter<MicroActionListBeanV1, MicroActionRecyclerViewHolderV1> {

    /**
     * Filtered copy of the bean's goods. Binding positions and getItemCount index this list, not
     * the bean's own list.
     */
    private ArrayList<MicroGoodsBean> microGoodsBeans = new ArrayList<>();
    int pxIn2dp;
    int pxIn5dp;
    int pxIn4dp;
    /**
     * Image height for two columns: the screen width minus 5dp padding on both sides and one 4dp
     * gap, split in two. For example, a 1080px screen at 3x density gives (1080 - 30 - 12) / 2 =
     * 519.
     */
    int screenWidth;
    int imageSizeOfTwoColumn;
    /**
     * Three columns subtract two gaps. For example, (1080 - 30 - 24) / 3 = 342 on the same screen.
     */
    int imageSizeOfThreeColumn;
    /**
     * Set once in the constructor. It drives the buy button's text and, in one column, its colour.
     */
    private boolean isStartTodayOrEaly;//是否已经开始
    /**
     * Becomes true in loadMoreData and lifts the row cap in getItemCount. Nothing in this class
     * sets it back to false.
     */
    private boolean moreSize;

    public MicroActionListAdapterV1(Context context, MicroActionListBeanV1 bean) {
        super(context, bean);

        if(!CollectionUtils.isEmpty(microGoodsBeans)) {
            microGoodsBeans.clear();
        }

        // Expects the bean and its list to be non-null. Dropping goods here can leave fewer rows
        // than the bean lists.
        for(int i = 0; i < bean.getList().size(); i ++) {
            MicroGoodsBean goodsBean = bean.getList().get(i);
            if (!goodsBean.isStatusNoValue() && !goodsBean.isStatusOffShelves() && !goodsBean.isStatusRemoved()) {
                microGoodsBeans.add(goodsBean);
            }
        }

        // These pixel sizes match the 5dp padding and 4dp gap set on the grid helper, so the image
        // heights follow the real cell widths.
        pxIn2dp = ScreenUtils.dp2px(2);
        pxIn5dp = ScreenUtils.dp2px(5);
        pxIn4dp = ScreenUtils.dp2px(4);
        screenWidth = ScreenUtils.getScreenWidth();
        imageSizeOfTwoColumn = (screenWidth - pxIn5dp * 2 - pxIn4dp) / 2;
        imageSizeOfThreeColumn = (screenWidth  - pxIn5dp * 2 - pxIn4dp * 2) / 3;

        // Both sides are cut to local midnight so that the comparison is by day: a start later
        // today still counts as started.
        long now = getTimestampsOnZero(System.currentTimeMillis());
        long startDate = getTimestampsOnZero(data.getStartDate());
        isStartTodayOrEaly = startDate <= now;
    }

    /**
     * Returns the instant in the local calendar with hour, minute and second set to 0, keeping the
     * milliseconds; for example, 14:30:05.250 becomes 00:00:00.250 of the same day. If the
     * calendar call throws, it returns the current time.
     */
    public static long getTimestampsOnZero(long ts) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ts);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTimeInMillis();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Parses the string with TimeFormatterUtils, then cuts it to the day. If that throws, the
     * current time is returned without cutting. In the constructor's comparison that time is later
     * than today's midnight, so the section reads as not started.
     */
    public static long getTimestampsOnZero(String timeStr) {
        try {
            long ts = TimeFormatterUtils.getMillSecondByTimeStr(timeStr);
            return getTimestampsOnZero(ts);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return System.currentTimeMillis();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Built once and cached in the inherited layoutHelper field, so later changes to the
        // column count or border colour in data are not applied.
        if (layoutHelper == null) {
            GridLayoutHelper helper = new GridLayoutHelper(data.getColumn());
            // With auto-expand off, the items of a short last row keep their cell width instead of
            // stretching across the row.
            helper.setAutoExpand(false);
            // A fixed colour int is used when the border colour string cannot be parsed.
            helper.setBgColor(ColorsUtils.parseColor(data.getBorderColor(),
                    -657414));
            int px5 = pxIn5dp;
            helper.setPadding(px5, px5, px5, px5);
            helper.setGap(pxIn4dp);
            layoutHelper = helper;
        }
        return layoutHelper;
    }

    @Override
    public MicroActionRecyclerViewHolderV1 onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // Column mode picks the item layout. Any mode that is neither one nor two columns gets the
        // three-column layout.
        if (data.isOneColumn()) {
            layoutId = R.layout.library_micro_layout_recycler_item_action_column1_v1;
        } else if (data.isTwoColumn()) {
            layoutId = R.layout.library_micro_layout_recycler_item_action_column2_v1;
        } else {
            layoutId = R.layout.library_micro_layout_recycler_item_action_column3_v1;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MicroActionRecyclerViewHolderV1(view);
    }

    @Override
    public void onBindViewHolder(MicroActionRecyclerViewHolderV1 holder, int position) {
        if (data == null) {
            return;
        }

        // position is bounded by getItemCount, which never exceeds the filtered list's size.
        MicroGoodsBean bean = microGoodsBeans.get(position);
        if (bean == null) {
            return;
        }

        wrapperText(holder.tvForAge, bean.getForAge());
        wrapperText(holder.tvTitle1, bean.getTitle1());
        wrapperText(holder.tvTitle2, bean.getTitle2());
        wrapperText(holder.tvTitle3, bean.getTitle3());
        wrapperText(holder.tvTitle4, bean.getTitle4());
        wrapperPrice1(holder, bean);
        wrapperMemberLinePrice(holder, bean);
        wrapperBuy(holder, bean);
        wrapperBackground(holder, bean);
        wrapperGoodImage(holder, bean);
        wrapperMarkImage(holder, bean);
        wrapperLabel(holder, bean);
        wrapperSoldOut(holder, bean);
        wrapperVideoTag(holder, bean);
        // Listeners are set again on every bind because holders are recycled across positions and
        // would otherwise keep an older item's bean.
        initClickListener(holder, position, bean);

        adjustGoodsImageSize(holder);
    }

    @Override
    public int getItemCount() {
        // Row count is zero when no goods are left; otherwise it is the filtered size, capped at
        // beforeDataNum while load-more is shown and not yet triggered. For example, with 10 goods
        // and beforeDataNum "4" it returns 4 until loadMoreData, then 10. A non-numeric count
        // prints the error and shows all 10.
        if (CollectionUtils.isEmpty(microGoodsBeans)) {
            return 0;
        }
        if (data != null) {
            int size = microGoodsBeans.size();
            if (data.showLoadMore() && !moreSize && !TextUtils.isEmpty(data.getBeforeDataNum())) {
                try {
                    int beforeSize = Integer.parseInt(data.getBeforeDataNum());
                    if (size > beforeSize) {
                        return beforeSize;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return size;
        }
        return 0;
    }

    /**
     * Exposure is recorded at bind time. One shared listener on the whole item and on the buy
     * button runs the jump handler, then records the click for this position.
     */
    public void initClickListener(MicroActionRecyclerViewHolderV1 holder, int position, MicroGoodsBean bean) {
        //元素曝光
        initExposure(position, bean, holder.itemView);

        View.OnClickListener clickListener = v -> {
            //跳转逻辑
            MicroNodeUtil.onMicroActionClick(this, bean);
            //元素点击
            recordExViewClick(position, holder.itemView);
        };
        holder.itemView.setOnClickListener(clickListener);
        holder.tvBuy.setOnClickListener(clickListener);
    }

    //视频标志
    private void wrapperVideoTag(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        // The video tag is handled only in two and three columns; in one column its visibility is
        // left as it is.
        if ((data.isTwoColumn() || data.isThreeColumn()) && holder.ivVideoTag != null) {
            holder.ivVideoTag.setVisibility(bean.showVideoTag() ? View.VISIBLE : View.GONE);
        }
    }

    //售罄标志
    private void wrapperSoldOut(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        if (holder.ivSoldOut != null) {
            holder.ivSoldOut.setVisibility(bean.needShowSoldOut() ? View.VISIBLE : View.GONE);
        }
    }

    //角标标志
    private void wrapperMarkImage(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        if (holder.ivMark != null && !TextUtils.isEmpty(bean.getMarkImage())) {
            //宽32dp
            MicroImageLoadUtil.load(context, holder.ivMark, AliOssPhotoUtils.limitWidthSize(bean.getMarkImage(), ScreenUtils.dp2px(32)));
        }
    }


    //标签：包税标签、左右标签
    private void wrapperLabel(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        // In grid modes, a tax-free good for a member who is not a new user makes tvMark1 the
        // fixed tax label, and tvMark2 takes the left label. Otherwise tvMark1 shows the left
        // label and tvMark2 the right one. Background and text colour are set on both paths
        // because recycled holders may carry the other style.
        boolean column2or3 = data.isTwoColumn() || data.isThreeColumn();
        if (column2or3) {
            //黑卡包税标签逻辑：有包税标签、非新手人群且为会员时展示
            if(bean.isTaxFreeBoolean() && !bean.isNewUser() && SharePreferenceUtils.getUserMemberConfig()){
                holder.tvMark1.setText("黑卡包税");
                holder.tvMark1.setVisibility(View.VISIBLE);
                holder.tvMark1.setBackground(context.getResources().getDrawable(R.drawable.base_micro_member_taxfree_bg));
                holder.tvMark1.setTextColor(context.getResources().getColor(R.color.base_fbe19d));
                //标签2：左标签不为空则展示，空则隐藏
                String str = bean.getLeftLabel();
                holder.tvMark2.setText(StringUtils.notNullToString(str));
                holder.tvMark2.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }else{
                String str = bean.getLeftLabel();
                holder.tvMark1.setText(StringUtils.notNullToString(str));
                holder.tvMark1.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
                holder.tvMark1.setBackground(context.getResources().getDrawable(R.drawable.library_micro_limittimebuy_bg_mark1));
                holder.tvMark1.setTextColor(context.getResources().getColor(R.color.base_whiteFFF));

                str = bean.getRightLabel();
                holder.tvMark2.setText(StringUtils.notNullToString(str));
                holder.tvMark2.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }

        } else {
            // One column hides both labels and uses its own tax-free view, which, unlike the grid
            // path, does not check member status.
            if(holder.tvTaxFree != null){
                holder.tvTaxFree.setVisibility((bean.isTaxFreeBoolean() && !bean.isNewUser()) ? View.VISIBLE : View.GONE);
            }
            holder.tvMark1.setVisibility(View.GONE);
            holder.tvMark2.setVisibility(View.GONE);
        }
    }

    //商品图片
    private void wrapperGoodImage(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        // One-column items do not load a goods image here.
        if (holder.ivGoods == null || data.isOneColumn()) {
            return;
        }

        // The requested image width is the screen width divided by the column count, defaulting to
        // 2 columns when the count is 0 or negative; for example, 1080px over 3 columns asks for
        // 360px.
        int column = 2;
        if (data.getColumn() > 0) {
            column = data.getColumn();
        }
        if (!TextUtils.isEmpty(bean.getImage())) {
            MicroImageLoadUtil.load(context, holder.ivGoods, AliOssPhotoUtils.limitWidthSize(bean.getImage(), ScreenUtils.getScreenWidth() / column));
        }
    }

    //背景逻辑
    private void wrapperBackground(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        if (holder.ivBackground != null) {
            // In one column, the background image is loaded if there is one; otherwise a fixed
            // light colour is painted. Grid columns always get white.
            if (data.isOneColumn()) {
                if(!TextUtils.isEmpty(bean.getBgImage())) {
                    MicroImageLoadUtil.load(context, holder.ivBackground, AliOssPhotoUtils.limitWidthSize(bean.getBgImage(), ScreenUtils.getScreenWidth()));
                } else {
                    String bgColor = "#f0f4f5";
                    // The image is cleared first so that a recycled holder does not keep showing a
                    // previous item's background image.
                    holder.ivBackground.setImageDrawable(null);
                    holder.ivBackground.setBackgroundColor(Color.parseColor(bgColor));
                }
            } else {
                holder.ivBackground.setBackgroundColor(Color.WHITE);
            }
        }
    }

    //立即抢购按钮
    private void wrapperBuy(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        if (holder.tvBuy != null) {
            holder.tvBuy.setText(isStartTodayOrEaly ? "立即抢购" : "提前了解");
            // Styling order: a valid configured button colour wins. Otherwise one column uses a
            // solid fill, the ff2266 shape once started and the 7744dd shape before. Grid columns
            // use the ff2266 outline with matching text.
            if (ColorsUtils.checkColorValid(data.getButtonColor())) {
                // mutate gives this drawable its own state, so changing its colour does not change
                // the shared resource that other views use. The cast expects the resource to be a
                // GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_a89c91_solid).mutate();
                drawable.setColor(ColorsUtils.parseColor(data.getButtonColor(), -56730));
                holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
                holder.tvBuy.setBackground(drawable);
            } else if (data.isOneColumn()) {
                holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
                if (isStartTodayOrEaly) {
                    holder.tvBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_ff2266_solid));
                } else {
                    holder.tvBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_7744dd_solid));
                }
            } else {
                holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_FF2266));
                holder.tvBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_ff2266_stroke));
            }
        }
    }

    //会员价和划线价
    private void wrapperMemberLinePrice(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean){
        if (holder.memberLinePriceView != null) {
            holder.memberLinePriceView.wrapperPrice(data, bean);
        }
    }

    //价格
    private void wrapperPrice1(MicroActionRecyclerViewHolderV1 holder, MicroGoodsBean bean) {
        if (holder.tvPrice1 != null) {
            try {
                holder.tvPrice1Unit.setText("¥");
                // The sell price is turned into a Long and formatted by AmountUtils.changeF2Y
                // after the ¥ unit. If either step throws, both the unit and the price are
                // emptied.
                holder.tvPrice1.setText(AmountUtils.changeF2Y(Long.valueOf(bean.getSellPrice())));
            } catch (Exception exception) {
                exception.printStackTrace();
                holder.tvPrice1Unit.setText("");
                holder.tvPrice1.setText("");
            }
        }
    }

    /**
     * Null or empty text clears the view's existing text.
     */
    private void wrapperText(TextView view, String text) {
        if (view != null) {
            view.setText(StringUtils.notNullToString(text));
        }
    }
    /**
     * For two and three columns, sets the goods image height to the cell width precomputed in the
     * constructor. One column keeps the height from its layout.
     */
    private void adjustGoodsImageSize(MicroActionRecyclerViewHolderV1 holder) {
        try {
            if (holder.ivGoods != null && (data.isTwoColumn() || data.isThreeColumn())) {
                ViewGroup.LayoutParams layoutParams = holder.ivGoods.getLayoutParams();
                layoutParams.height = data.isTwoColumn() ? imageSizeOfTwoColumn : imageSizeOfThreeColumn;
                holder.ivGoods.setLayoutParams(layoutParams);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void loadMoreData() {
        // Lifts the row cap in getItemCount and redraws all rows, since the count itself changes.
        moreSize = true;
        notifyDataSetChanged();
    }
}
