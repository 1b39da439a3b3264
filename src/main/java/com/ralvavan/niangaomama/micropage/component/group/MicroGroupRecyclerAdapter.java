/*
 * Binds a micro-page group-buy component's items into a RecyclerView in one-, two- or three-column
 * layouts. The constructor filters the component's beans into microGroupList. getItemCount then
 * sizes the list from it, and may add a trailing "see more" slot for three columns.
 * onBindViewHolder either fills that slot or calls initNormalItem, which runs the wrapper* helpers
 * to fill name, prices, button, images, status and labels from the bean. Values missing on the
 * bean fall back to the component-level settings in data. Clicks and exposure are reported back to
 * listAdapter.
 */
package com.ralvavan.niangaomama.micropage.component.group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.micropage.MicroGroupBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MicroGroupRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroGroupRecyclerViewHolder> {

    /**
     * Used for inflation, string and drawable lookup, and Glide loads.
     */
    private Context context;
    /**
     * Component settings: list type, column mode, labels, mark image, button color and "see more"
     * link; read on every bind.
     */
    private MicroGroupListBean data;
    /**
     * Receives click records and exposure registrations for each bound position.
     */
    private MicroGroupListAdapter listAdapter;
    /**
     * Filtered items actually shown; stays null when data is null, has an empty list, or has a
     * list type other than 0 or 4, which makes getItemCount return 0.
     */
    private ArrayList<MicroGroupBean> microGroupList;

    public MicroGroupRecyclerAdapter(Context context, MicroGroupListBean data, MicroGroupListAdapter listAdapter) {
        this.context = context;
        this.data = data;
        this.listAdapter = listAdapter;
        // Only list types 0 and 4 are shown. Beans with status 2 are always dropped. For type 0,
        // beans whose activityStatus is 0 are dropped too. For example, statuses {1, 2, 5} with
        // activityStatus {1, 1, 0} under type 0 keep only the first bean.
        if (data != null && !CollectionUtils.isEmpty(data.getList())) {
            if (data.getListType() == 0 || data.getListType() == 4) {
                if (microGroupList != null) {
                    microGroupList.clear();
                }
                microGroupList = new ArrayList<>();
                for (MicroGroupBean bean : data.getList()) {
                    if (bean.getStatus() != 2) {
                        if (data.getListType() == 0) {
                            if (bean.getActivityStatus() != 0) {
                                microGroupList.add(bean);
                            }
                        } else {
                            microGroupList.add(bean);
                        }
                    }
                }
            }
        }
    }

    @Override
    public MicroGroupRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Three columns is the default layout when none of the column flags is set.
        int layoutResource = R.layout.library_micro_layout_recycler_item_group_column3;
        if (data.isOneColumn()) {
            layoutResource = R.layout.library_micro_layout_recycler_item_group_column1;
        } else if (data.isTwoColumn()) {
            layoutResource = R.layout.library_micro_layout_recycler_item_group_column2;
        } else if (data.isThreeColumn()) {
            layoutResource = R.layout.library_micro_layout_recycler_item_group_column3;
        }
        View itemView = LayoutInflater.from(context).inflate(layoutResource, parent, false);
        return new MicroGroupRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MicroGroupRecyclerViewHolder holder, final int position) {
        // No filtered items means nothing to bind.
        if (CollectionUtils.isEmpty(microGroupList)) {
            return;
        }
        // Only the three-column layout has the extra slot at index microGroupList.size() that
        // getItemCount adds when "see more" is enabled. That slot shows the look-more view instead
        // of a product.
        if (data.isThreeColumn() && position >= microGroupList.size()) {
            holder.llLookMore.setVisibility(View.VISIBLE);
            holder.llContainer.setVisibility(View.GONE);
            // Each bind subscribes to clicks on the item view, and throttleFirst drops any further
            // taps within one second of the first.
            RxView.clicks(holder.itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A click without a moreLink does nothing and records no click.
                            if (!TextUtils.isEmpty(data.getMoreLink())) {
                                H5LinkSkipper.newInstance().skip(data.getMoreLink());
                                listAdapter.recordExViewClick(position, holder.itemView);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
            // Registers the see-more slot for exposure under its own position, using a node built
            // from the more link.
            listAdapter.initExposure(position, MicroNodeUtil.createMicroNodeSeeMore(data.getMoreLink(), null), holder.itemView);
        } else {
            // Holders are recycled between product and see-more positions, so both visibilities
            // are reset here.
            if (holder.llContainer != null) {
                holder.llContainer.setVisibility(View.VISIBLE);
            }
            if (holder.llLookMore != null) {
                holder.llLookMore.setVisibility(View.GONE);
            }
            initNormalItem(holder, position);
        }
    }


    private void initNormalItem(final MicroGroupRecyclerViewHolder holder, final int position) {
        // position is always below microGroupList.size() here, because onBindViewHolder routes the
        // extra slot elsewhere.
        final MicroGroupBean microGroupBean = microGroupList.get(position);
        //组装名称
        wrapperText(holder.tvName, microGroupBean.getTitle1());
        //组装简介
        wrapperText(holder.tvIntroduction, microGroupBean.getTitle2());
        //组装价格1
        wrapperPrice1(holder.tvPrice, microGroupBean);
        //组装价格2，原价
        wrapperPrice2(holder.tvOriginalPrice, microGroupBean);
        //组装按钮
        wrapperBuy(holder, microGroupBean);
        //商品
        wrapperGoodImage(holder, microGroupBean);
        //活动状态
        wrapperStatus(holder.ivSoldOut, microGroupBean);
        //角标图片
        wrapperMarkImage(holder, microGroupBean);
        //Label
        wrapperLabel(holder, microGroupBean);

        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (microGroupBean != null) {
                            // The bean is passed to MicroNodeUtil to handle navigation, and the
                            // click is then recorded against this position.
                            MicroNodeUtil.onMicroGroupbuyBargainClick(listAdapter, microGroupBean);
                            listAdapter.recordExViewClick(position, holder.itemView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        listAdapter.initExposure(position, microGroupBean, holder.itemView);
    }

    /**
     * An item's own label takes precedence over the component's label; each of top and bottom is
     * resolved separately.
     */
    private void wrapperLabel(MicroGroupRecyclerViewHolder holder, MicroGroupBean microGroupBean) {
        String topLabel = "";
        String bottomLabel = "";
        //单品中的topLabel，不为空，使用
        if (!TextUtils.isEmpty(microGroupBean.getTopLabel())) {
            topLabel = microGroupBean.getTopLabel();
            //组件中的topLabel，不为空，使用
        } else if (!TextUtils.isEmpty(data.getTopLabel())) {
            topLabel = data.getTopLabel();
        }

        //单品中的bottomLabel，不为空，使用
        if (!TextUtils.isEmpty(microGroupBean.getBottomLabel())) {
            bottomLabel = microGroupBean.getBottomLabel();
            //组件中的bottomLabel，不为空，使用
        } else if (!TextUtils.isEmpty(data.getBottomLabel())) {
            bottomLabel = data.getBottomLabel();
        }

        if (TextUtils.isEmpty(topLabel) && TextUtils.isEmpty(bottomLabel)) {
            // The label container is hidden only in two- and three-column layouts; in one column
            // only the two text views are hidden.
            if (data.isTwoColumn() || data.isThreeColumn()) {
                if (holder.llLabelContainer != null) {
                    holder.llLabelContainer.setVisibility(View.GONE);
                }
            }
            if (holder.tvTopLabel != null) {
                holder.tvTopLabel.setVisibility(View.GONE);
            }
            if (holder.tvBottomLabel != null) {
                holder.tvBottomLabel.setVisibility(View.GONE);
            }
        } else {
            // At least one label is present. Each text view is shown only if its own label is
            // non-empty, so a lone bottom label leaves the top view gone.
            if (holder.llLabelContainer != null) {
                holder.llLabelContainer.setVisibility(View.VISIBLE);
            }
            if (holder.tvTopLabel != null) {
                holder.tvTopLabel.setVisibility(TextUtils.isEmpty(topLabel) ? View.GONE : View.VISIBLE);
                holder.tvTopLabel.setText(StringUtils.notNullToString(topLabel));
            }
            if (holder.tvBottomLabel != null) {
                holder.tvBottomLabel.setVisibility(TextUtils.isEmpty(bottomLabel) ? View.GONE : View.VISIBLE);
                holder.tvBottomLabel.setText(StringUtils.notNullToString(bottomLabel));
            }
        }

    }


    /**
     * 设置文本
     */
    private void wrapperText(TextView textView, String text) {
        // Empty text clears the view.
        if (textView != null) {
            textView.setText(text);
        }
    }


    /**
     * 价格1
     */
    private void wrapperPrice1(TextView textView, MicroGroupBean microGroupBean) {
        if (textView != null) {
            // The price is chosen by the bean's own listType: groupBuyPrice for type 0 and
            // groupV2Price for type 4. If the chosen price is not positive, nothing is set on the
            // view.
            int listType = microGroupBean.getListType();
            try {
                if ((listType == 0 && microGroupBean.getGroupBuyPrice() > 0)
                        || (listType == 4 && microGroupBean.getGroupV2Price() > 0)) {
                    String text;
                    if (listType == 4) {
                        text = AmountUtils.changeF2Y(microGroupBean.getGroupV2Price());
                    } else {
                        text = AmountUtils.changeF2Y(microGroupBean.getGroupBuyPrice());
                    }

                    textView.setText(text);
                    // The decimal point does not count toward the length used to size the text.
                    int length = text.length();
                    if (text.contains(".")) {
                        length = text.length() - 1;
                    }
                    // Long prices shrink by integer division. For example, "1234.50" counts as 6,
                    // so one column gets 72/6 = 12 and two or three columns get 64/6 = 10. Shorter
                    // prices use fixed sizes of 18 for one column and 16 otherwise.
                    if (length >= 5) {
                        if (data.isOneColumn()) {
                            textView.setTextSize(72 / length);
                        } else if (data.isTwoColumn()) {
                            textView.setTextSize(64 / length);
                        } else if (data.isThreeColumn()) {
                            textView.setTextSize(64 / length);
                        }
                    } else {
                        if (data.isOneColumn()) {
                            textView.setTextSize(18);
                        } else if (data.isTwoColumn()) {
                            textView.setTextSize(16);
                        } else if (data.isThreeColumn()) {
                            textView.setTextSize(16);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 价格2
     */
    private void wrapperPrice2(TextView textView, MicroGroupBean microGroupBean) {
        if (textView != null) {
            int listType = microGroupBean.getListType();
            // Only list types 0 and 4 get an original-price line; other types leave the view
            // untouched.
            if (listType == 0 || listType == 4) {
                try {
                    // sellPrice takes precedence, and originSellPrice is used only when sellPrice
                    // is not positive. If neither is positive, the view is cleared. Both go
                    // through the base_group_buy_original_price format string.
                    if (microGroupBean.getSellPrice() > 0) {
                        String text = String.format(context.getString(R.string.base_group_buy_original_price), AmountUtils.changeF2Y(Long.valueOf(microGroupBean.getSellPrice())));
                        setOriginalPriceStyle(textView, text);
                    } else if (microGroupBean.getOriginSellPrice() > 0) {
                        String text = String.format(context.getString(R.string.base_group_buy_original_price), AmountUtils.changeF2Y(Long.valueOf(microGroupBean.getOriginSellPrice())));
                        setOriginalPriceStyle(textView, text);
                    } else {
                        textView.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Long original-price strings of 8 or more characters drop to size 9 in multi-column layouts;
     * all others use 10.
     */
    private void setOriginalPriceStyle(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            if (text.length() >= 8 && (data.isThreeColumn() || data.isTwoColumn())) {
                textView.setTextSize(9);
            } else {
                textView.setTextSize(10);
            }
        }
    }

    /**
     * 按钮
     */
    private void wrapperBuy(MicroGroupRecyclerViewHolder holder, MicroGroupBean microGroupBean) {
        // Two columns use the base_group_buy label, and other layouts use base_go_group_buy.
        if (holder.tvGroupBuy != null) {
            int listType = microGroupBean.getListType();
            if (listType == 0 || listType == 4) {
                holder.tvGroupBuy.setText(data.isTwoColumn() ? R.string.base_group_buy : R.string.base_go_group_buy);
            }
        }
        if (holder.llGroupBuy != null) {
            try {
                // With no button color, the default pink-red rounded background is used.
                if (TextUtils.isEmpty(data.getButtonColor())) {
                    holder.llGroupBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_ff2266_solid));
                } else {
                    // mutate() gives this view its own drawable state, so setColor does not
                    // recolor other views sharing the same resource.
                    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_a89c91_solid).mutate();
                    drawable.setColor(Color.parseColor(data.getButtonColor()));
                    holder.llGroupBuy.setBackground(drawable);
                }
            } catch (Exception e) {
                // An unparsable color string or a failed cast lands here and restores the default
                // background.
                holder.llGroupBuy.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_corner_12_rectangle_ff2266_solid));
                e.printStackTrace();
            }
        }
    }

    /**
     * Images are requested at a width capped to the cell. One column uses 120dp. Other layouts
     * divide the screen width by the column count, or by 2 when the count is 1 or less; a 1080px
     * screen with 3 columns gives 360px.
     */
    private void wrapperGoodImage(MicroGroupRecyclerViewHolder holder, MicroGroupBean microGroupBean) {
        if (holder.ivImage != null && !TextUtils.isEmpty(microGroupBean.getImage())) {
            if (data.isOneColumn()) {
                MicroImageLoadUtil.load(context, holder.ivImage, AliOssPhotoUtils.limitWidthSize(microGroupBean.getImage(), ScreenUtils.dp2px(120)));
            } else {
                int column = data.getColumn() > 1 ? data.getColumn() : 2;
                MicroImageLoadUtil.load(context, holder.ivImage, AliOssPhotoUtils.limitWidthSize(microGroupBean.getImage(), ScreenUtils.getScreenWidth() / column));
            }
        }
    }

    /**
     * Status 5 shows the sold-out badge. Status 1 with activityStatus -1 or 2 shows the
     * activity-finished badge. Every other combination hides the badge.
     */
    private void wrapperStatus(ImageView ivSoldOut, MicroGroupBean microGroupBean) {
        if (microGroupBean.getStatus() == 5) {
            ivSoldOut.setVisibility(View.VISIBLE);
            // Glide rejects loads for a destroyed activity, so the badge image is loaded only
            // while the context is still alive.
            if (!ActivityUtils.isDestroy(context)) {
                loadStatusImg(ivSoldOut, context.getResources().getDrawable(R.drawable.base_micro_soldout));
            }
        } else if (microGroupBean.getStatus() == 1) {
            if (microGroupBean.getActivityStatus() == -1
                    || microGroupBean.getActivityStatus() == 2) {
                ivSoldOut.setVisibility(View.VISIBLE);
                if (!ActivityUtils.isDestroy(context)) {
                    loadStatusImg(ivSoldOut, context.getResources().getDrawable(R.drawable.base_micro_activity_finish));
                }
            } else if (microGroupBean.getActivityStatus() == 1) {
                ivSoldOut.setVisibility(View.GONE);
            } else {
                ivSoldOut.setVisibility(View.GONE);
            }
        } else {
            ivSoldOut.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a local drawable through Glide with the shared options and bypasses the memory cache.
     */
    private void loadStatusImg(ImageView iv, Drawable drawable) {
        Glide.with(context)
                .load(drawable)
                .apply(GlideHelper.getNormalOptions(context))
                .skipMemoryCache(true)
                .into(iv);
    }

    /**
     * The item's mark image takes precedence over the component's mark image; with neither, the
     * mark view is hidden.
     */
    private void wrapperMarkImage(MicroGroupRecyclerViewHolder holder, MicroGroupBean microGroupBean) {
        if (holder.ivImageType != null) {
            if (!TextUtils.isEmpty(microGroupBean.getMarkImage())) {
                holder.ivImageType.setVisibility(View.VISIBLE);
                loadImageType(holder, microGroupBean.getMarkImage());
            } else if (!TextUtils.isEmpty(data.getMarkImage())) {
                holder.ivImageType.setVisibility(View.VISIBLE);
                loadImageType(holder, data.getMarkImage());
            } else {
                holder.ivImageType.setVisibility(View.GONE);
            }
        } else {
            // The layout has no mark image view, so there is nothing to hide.
        }
    }

    /**
     * Requests the corner mark at a width capped at 48dp.
     */
    private void loadImageType(MicroGroupRecyclerViewHolder holder, String markImage) {
        MicroImageLoadUtil.load(context, holder.ivImageType, AliOssPhotoUtils.limitWidthSize(markImage, ScreenUtils.dp2px(48)));
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (data != null && !CollectionUtils.isEmpty(data.getList()) && !CollectionUtils.isEmpty(microGroupList)) {
            // Three columns with "see more" enabled add one slot; for example, 5 items give a
            // count of 6, and position 5 binds the look-more view.
            if (data.isThreeColumn() && data.isShowMore()) {
                return microGroupList.size() + 1;
            } else {
                return microGroupList.size();
            }
        }
        return size;
    }

    /**
     * 结束时间不早于昨天0点
     */
    public boolean notLateThanTodayEnd(long endTimeStamp) {
        // A zero end time means no end bound and always passes.
        if (endTimeStamp == 0) {
            return true;
        }
        //取今天0点
        return endTimeStamp + (1000 * 60 * 60 * 24) >= getTimestampsOnZero(System.currentTimeMillis());
    }

    /**
     * 开始时间不晚于当前时间
     */
    public boolean notEarlyThanTodayStart(long startTimeStamp) {
        // A zero start time means no start bound and always passes.
        if (startTimeStamp == 0) {
            return true;
        }
        return startTimeStamp <= System.currentTimeMillis();
    }

    /***
     调用系统函数，输入当前的时间戳返回当天0:00点的时间戳
     */
    public long getTimestampsOnZero(long timestamps) {
        // Uses the default Calendar zone, so "midnight" is local time; hour, minute and second are
        // cleared.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamps);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            return cal.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if the Calendar calls throw, returning the current time instead of a
        // midnight.
        return System.currentTimeMillis();
    }

}
