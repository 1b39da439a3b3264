/*
 * Binds the goods of one limited-time session into a RecyclerView. The first getOneColumnCount
 * items become full-width one-column cards and the rest become two-column cards. getItemViewType
 * picks the layout and onCreateViewHolder inflates it. onBindViewHolder fills the texts, prices,
 * buy button, labels, background, images and sold-out badge, then routes clicks and exposure
 * through the parent list adapter. Whether the session has started decides the button text and its
 * colors.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroRecyclerAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;

public class MicroLTBSessionRecyclerAdapter extends BaseMicroRecyclerAdapter<MicroLTBSessionRecyclerViewHolder> {
    private Context context;
    /**
     * The session whose goods list supplies every row; it also decides which positions are
     * one-column and whether the session has started.
     */
    private MicroLTBSessionBean session;
    /**
     * Parent adapter that receives the click handling and exposure tracking for each item.
     */
    private MicroLTBAdapter listAdapter;

    //单列
    private static final int ItemViewType_ONE_Column = 1;
    //双列
    private static final int ItemViewType_TWO_Column = 2;

    /**
     * Limits view-type values to the two column constants at compile time; with source retention,
     * nothing is kept at runtime.
     */
    @IntDef({ItemViewType_TWO_Column, ItemViewType_ONE_Column})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ItemViewType {
    }

    public MicroLTBSessionRecyclerAdapter(Context context, MicroLTBSessionBean sessionBean, MicroLTBAdapter listAdapter) {
        this.context = context;
        this.session = sessionBean;
        this.listAdapter = listAdapter;
    }

    @NonNull
    @Override
    public MicroLTBSessionRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Starts from the two-column layout, so a view type outside both constants still inflates
        // a card.
        int layoutId = R.layout.library_micro_layout_recycler_item_limititmebuy_column2;
        if (viewType == ItemViewType_ONE_Column) {
            layoutId = R.layout.library_micro_layout_recycler_item_limittimebuy_column1;
        } else if (viewType == ItemViewType_TWO_Column) {
            layoutId = R.layout.library_micro_layout_recycler_item_limititmebuy_column2;
        }

        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MicroLTBSessionRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroLTBSessionRecyclerViewHolder holder, int i) {
        if (session == null) {
            return;
        }
        // Position i indexes the same goods list whose size getItemCount returns.
        MicroLTBGoodsBean goodsBean = session.getList().get(i);
        if (goodsBean == null) {
            return;
        }
        // wrapperText skips empty values and leaves the view's current text as it is.
        wrapperText(holder.tvForAge, goodsBean.getForAge());
        wrapperText(holder.tvTitle1, goodsBean.getTitle1());
        wrapperText(holder.tvTitle2, goodsBean.getTitle2());
        wrapperText(holder.tvTitle3, goodsBean.getTitle3());
        wrapperText(holder.tvTitle4, goodsBean.getTitle4());
        wrapperPrice1(holder, goodsBean);
        wrapperPrice2(holder, goodsBean);
        // In one-column rows this step also colors the main price, after wrapperPrice1 has set its
        // text.
        wrapperBuy(holder, i);

        wrapperMarkText(holder, i, goodsBean);
        wrapperBackground(holder, goodsBean, i);
        wrapperGoodImage(holder, goodsBean, i);
        wrapperMarkImage(holder, goodsBean);
        wrapperSoldOut(holder, goodsBean);

        // Listeners are set again on each bind, so a click reports the current position and bean.
        initClickListener(holder, i, goodsBean);
    }

    /**
     * Label chips appear only on two-column cards; one-column rows, a null bean and a bean with no
     * non-empty labels hide both. One label shows tvMark1 only. Two or more show the first two and
     * ignore the rest, so ["New", "Hot", "Sale"] shows "New" and "Hot". Any exception is logged
     * and leaves the views as they were.
     */
    private void wrapperMarkText(MicroLTBSessionRecyclerViewHolder holder, int i, MicroLTBGoodsBean bean) {
        try {
            if (session.isOneColumn(i)) {
                holder.tvMark1.setVisibility(View.GONE);
                holder.tvMark2.setVisibility(View.GONE);
                return;
            }

            if (bean == null) {
                holder.tvMark1.setVisibility(View.GONE);
                holder.tvMark2.setVisibility(View.GONE);
                return;
            }

            List<String> labelTexts = bean.getNotEmptyLabelTexts();
            if (CollectionUtils.isEmpty(labelTexts)) {
                holder.tvMark1.setVisibility(View.GONE);
                holder.tvMark2.setVisibility(View.GONE);
                return;
            }

            int size = CollectionUtils.size(labelTexts);
            if (size == 1) {
                holder.tvMark1.setVisibility(View.VISIBLE);
                holder.tvMark1.setText(StringUtils.notNullToString(labelTexts.get(0)));

                holder.tvMark2.setVisibility(View.GONE);
                return;
            }

            holder.tvMark1.setVisibility(View.VISIBLE);
            holder.tvMark1.setText(StringUtils.notNullToString(labelTexts.get(0)));
            holder.tvMark2.setVisibility(View.VISIBLE);
            holder.tvMark2.setText(StringUtils.notNullToString(labelTexts.get(1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item view and the buy button share one listener, which hands the bean to MicroNodeUtil
     * and then records the click with its position on the parent adapter. Exposure for the item is
     * registered again on every bind.
     */
    public void initClickListener(MicroLTBSessionRecyclerViewHolder holder, int position, MicroLTBGoodsBean goodBean) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroActionClick(listAdapter, goodBean);
                listAdapter.recordExViewClick(position, holder.itemView);
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.tvBuy.setOnClickListener(listener);

        listAdapter.initExposure(position, goodBean, holder.itemView);

    }

    /**
     * Layouts without the sold-out view are skipped; otherwise needShowSoldOut sets whether it
     * shows.
     */
    private void wrapperSoldOut(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean) {
        if (holder.ivSoldOut != null) {
            holder.ivSoldOut.setVisibility(goodsBean.needShowSoldOut() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads the mark image through the OSS width limiter at 32dp; with no URL, the view keeps
     * whatever it showed before. The new-user activity text is hidden whenever the layout has that
     * view.
     */
    private void wrapperMarkImage(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean) {
        if (holder.ivMark != null && !TextUtils.isEmpty(goodsBean.getMarkImage())) {
            MicroImageLoadUtil.load(context, holder.ivMark,
                    AliOssPhotoUtils.limitWidthSize(goodsBean.getMarkImage(), ScreenUtils.dp2px(32)));
        }
        if (holder.tvNewUserActivity != null) {
            holder.tvNewUserActivity.setVisibility(View.GONE);
        }
    }

    /**
     * The goods image is requested at half the screen width, the width of a two-column card; an
     * empty image URL leaves the view untouched.
     */
    private void wrapperGoodImage(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean, int i) {
        if (holder.ivGoods == null) {
            return;
        }
        if (session.isOneColumn(i) && !TextUtils.isEmpty(goodsBean.getBgImage())) {
            //单列，有背景图片，就不单独显示图片了
            return;
        }

        if (TextUtils.isEmpty(goodsBean.getImage())) {
            return;
        }

        MicroImageLoadUtil.load(context, holder.ivGoods,
                AliOssPhotoUtils.limitWidthSize(goodsBean.getImage(), ScreenUtils.getScreenWidth() / 2));
    }

    /**
     * Only one-column cards get a background here, either a screen-width image or the bean's
     * parsed color, which is white when it cannot be parsed. Two-column cards keep the background
     * their layout gives them.
     */
    private void wrapperBackground(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean, int i) {
        if (holder.ivBackground == null) {
            return;
        }
        if (session.isOneColumn(i)) {
            //单列
            if (!TextUtils.isEmpty(goodsBean.getBgImage())) {
                //有背景图片，加载背景图片
                MicroImageLoadUtil.load(context, holder.ivBackground,
                        AliOssPhotoUtils.limitWidthSize(goodsBean.getBgImage(), ScreenUtils.getScreenWidth()));
            } else {
                //没有背景图片，就设置背景色
                holder.ivBackground.setBackgroundColor(goodsBean.getBgColorInt());
            }
        }
    }

    /**
     * The button reads "Buy now" once the session has started and "Learn in advance" before that;
     * its colors depend on both the started state and the column type.
     */
    private void wrapperBuy(MicroLTBSessionRecyclerViewHolder holder, int i) {
        if (holder.tvBuy == null) {
            return;
        }
        boolean start = session.isStart();
        holder.tvBuy.setText(start ? "立即购买" : "提前了解");

        if (session.isOneColumn(i)) {
            showOneColumnColor(holder, start);
        } else {
            showTwoColumnColor(holder, start);
        }
    }

    /**
     * Two-column cards use an outlined button, with FF2266 text and stroke once started and 7744DD
     * before.
     */
    private void showTwoColumnColor(MicroLTBSessionRecyclerViewHolder holder, boolean start) {
        if (start) {
            holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_FF2266));
            holder.tvBuy.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.base_shape_corner_12_rectangle_ff2266_stroke));
        } else {
            holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_7744DD));
            holder.tvBuy.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.base_shape_corner_12_rectangle_7744dd_stroke));
        }
    }

    /**
     * One-column cards use white text on a solid button. The main price and its unit take the
     * button's color, FF2266 once started and 7744DD before.
     */
    private void showOneColumnColor(MicroLTBSessionRecyclerViewHolder holder, boolean start) {
        holder.tvBuy.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
        if (start) {
            holder.tvBuy.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.base_shape_corner_12_rectangle_ff2266_solid));
            holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.base_FF2266));
            holder.tvPrice1Unit.setTextColor(ContextCompat.getColor(context, R.color.base_FF2266));
        } else {
            holder.tvBuy.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.base_shape_corner_12_rectangle_7744dd_solid));
            holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.base_7744DD));
            holder.tvPrice1Unit.setTextColor(ContextCompat.getColor(context, R.color.base_7744DD));
        }
    }

    /**
     * The struck-through original price shows only when it is positive and differs from the sell
     * price. Otherwise the view becomes INVISIBLE and keeps its space in the layout. For example,
     * an original price of 0, or one equal to the sell price, hides it.
     */
    private void wrapperPrice2(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean) {
        if (holder.tvPrice2 != null) {
            try {
                long originSellPrice = goodsBean.getOriginSellPrice();
                if (originSellPrice == goodsBean.getSellPrice() || originSellPrice <= 0) {
                    holder.tvPrice2.setVisibility(View.INVISIBLE);
                    return;
                }

                holder.tvPrice2.setVisibility(View.VISIBLE);

                String priceStr1 = "¥" + AmountUtils.changeF2Y(originSellPrice);
                SpannableString priceSpan = new SpannableString(priceStr1);
                // The strike covers the whole string, including the "¥" sign.
                priceSpan.setSpan(new StrikethroughSpan(), 0, priceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvPrice2.setText(priceSpan);
            } catch (Exception e) {
                // On failure the text is cleared, and the visibility set just before stays as it
                // is.
                e.printStackTrace();
                holder.tvPrice2.setText("");
            }
        }
    }

    /**
     * Puts the "¥" sign in its own unit view and the sell price, formatted by
     * AmountUtils.changeF2Y, in tvPrice1; any exception clears both texts.
     */
    private void wrapperPrice1(MicroLTBSessionRecyclerViewHolder holder, MicroLTBGoodsBean goodsBean) {
        if (holder.tvPrice1 != null) {
            try {
                holder.tvPrice1Unit.setText("¥");
                holder.tvPrice1.setText(AmountUtils.changeF2Y(Long.valueOf(goodsBean.getSellPrice())));
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvPrice1Unit.setText("");
                holder.tvPrice1.setText("");
            }
        }
    }

    /**
     * Null views and empty text are skipped, so the view keeps the text it had.
     */
    private void wrapperText(TextView textView, String text) {
        if (textView == null) return;
        if (TextUtils.isEmpty(text)) return;
        textView.setText(text);
    }


    /**
     * Returns the given time with hour, minute and second set to zero through Calendar in the
     * default time zone; the milliseconds field is not changed. If the Calendar calls throw, the
     * current system time is returned instead.
     */
    public static long getTimestampsOnZero(long timestamps) {
        long time = System.currentTimeMillis();
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamps);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            time = calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(session.getList());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below getOneColumnCount are one-column; with a count of 2 and 5 goods,
        // positions 0 and 1 are full-width and positions 2 to 4 are two-column.
        if (position < session.getOneColumnCount()) {
            return ItemViewType_ONE_Column;
        } else {
            return ItemViewType_TWO_Column;
        }
    }

}
