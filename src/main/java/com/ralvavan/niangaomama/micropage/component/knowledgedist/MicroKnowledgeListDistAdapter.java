/*
 * Binds a list of distribution knowledge items into cards showing cover, name, optional label,
 * subscriber count, price and a promotion earnings line. The constructor attaches
 * MicroKnowledgeListDistExecutor, which writes each item's seeFlag and reckonAmount from the
 * network into the same objects and then asks this adapter to rebind. The values wrapperReckon
 * reads can therefore change after that second pass. onBindViewHolder reads the shared list by
 * position and uses formatPrice and wrapperReckon to build its styled text.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgedist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroKnowledgeDistBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.List;

public class MicroKnowledgeListDistAdapter extends BaseMicroAdapter<MicroKnowledgeListDistBean, MicroKnowledgeDistVH> {

    public MicroKnowledgeListDistAdapter(Context context, MicroKnowledgeListDistBean data) {
        super(context, data);
        // The executor keeps this adapter so that, on completion, it can hand the enriched list
        // back and refresh every row.
        setAsyncDataExecutor(new MicroKnowledgeListDistExecutor(this));
    }

    @NonNull
    @Override
    public MicroKnowledgeDistVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_knowledge_dist, parent, false);
        return new MicroKnowledgeDistVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroKnowledgeDistVH holder, int position) {
        // Null data, an empty list or a null item end the bind early and leave the holder with its
        // previous content.
        if (data == null) {
            return;
        }

        final List<MicroKnowledgeDistBean> list = data.getList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        final MicroKnowledgeDistBean knowledgeBean = list.get(position);
        if (knowledgeBean == null) {
            return;
        }

        // Glide will not start a load against a destroyed activity, so the cover is only requested
        // while the context is alive, with its width capped at 136 dp converted to pixels.
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context)
                    .load(AliOssPhotoUtils.limitWidthSize(knowledgeBean.getFrontCover(), ScreenUtils.dp2px(136)))
                    .into(holder.ivFrontCover);
        }

        holder.tvName.setText(StringUtils.notNullToString(knowledgeBean.getName()));

        // An empty label hides the chip with GONE, so it takes no space in the card.
        if (TextUtils.isEmpty(knowledgeBean.getLabel())) {
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(StringUtils.notNullToString(knowledgeBean.getLabel()));
            // If either color is missing, both are replaced by the defaults and written back into
            // the item, so later binds reuse them.
            if (TextUtils.isEmpty(knowledgeBean.getLabelBgColor()) || TextUtils.isEmpty(knowledgeBean.getLabelColor())) {
                knowledgeBean.setLabelColor("#FC9376");
                knowledgeBean.setLabelBgColor("#FFF0EC");
            }
            try {
                // mutate gives this view its own drawable state, so setColor does not recolor
                // other views built from the same shape resource. Color.parseColor throws on a
                // malformed string; that path falls back to the plain shape with the base white
                // text color.
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.base_shape_light_corner_rectangle).mutate();
                drawable.setColor(Color.parseColor(knowledgeBean.getLabelBgColor()));
                holder.tvLabel.setBackground(drawable);
                holder.tvLabel.setTextColor(Color.parseColor(knowledgeBean.getLabelColor()));
            } catch (Exception exception) {
                exception.printStackTrace();
                holder.tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_light_corner_rectangle));
                holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
            }
        }

        holder.tvSubscribers.setText(NumberFormatterUtils.formatKnowledgeSubscriberNum(knowledgeBean.getSubscribers()));

        // The price shown is amount when it is positive, otherwise originalPrice, which is the
        // same choice the executor sends as the sell price.
        holder.tvPrice.setText(formatPrice(knowledgeBean.getIsFree(),
                knowledgeBean.getAmount() > 0 ? knowledgeBean.getAmount() : knowledgeBean.getOriginalPrice()));

        // 设置推广赚金额信息展示
        wrapperReckon(holder, knowledgeBean);

        // position is captured at bind time and passed to recordExViewClick along with the item
        // view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroKnowledgeDistClick(knowledgeBean);
                recordExViewClick(position, holder.itemView);
            }
        });
        initExposure(position, knowledgeBean, holder.itemView);
    }

    // 设置推广赚金额信息展示
    private void wrapperReckon(MicroKnowledgeDistVH holder, MicroKnowledgeDistBean knowledgeBean) {
        // When the layout lacks ll_reckon the whole block is skipped, and any exception while
        // formatting hides the line instead of failing the bind.
        if (holder.llReckon != null) {
            try {
                // 如果需要展示推广赚相关信息.
                if (knowledgeBean.showReckon()) {
                    // 拼接的形式: "推广赚¥" + 推广赚的金额(元)
                    String reckonOrigin = "推广赚¥" + AmountUtils.changeF2Y(knowledgeBean.getReckonAmount());
                    // 加粗富文本设置
                    SpannableString reckonSpan = new SpannableString(reckonOrigin);
                    // 前三位未加粗(推广赚), 之后的部分加粗
                    reckonSpan.setSpan(new StyleSpan(Typeface.BOLD), 3, reckonSpan.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.tvReckon.setText(reckonSpan);
                    // The line is visible only when showReckon is true; the other paths use
                    // INVISIBLE, which keeps the row's space reserved in the layout.
                    holder.llReckon.setVisibility(View.VISIBLE);
                } else {
                    // 否则隐藏推广赚信息.
                    holder.llReckon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.llReckon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns "免费" at 1.5x size when isFree is 1. Otherwise it returns the currency sign plus the
     * amount converted by AmountUtils.changeF2Y. If that conversion throws, integer division by
     * 100 is used instead, so 1999 becomes "￥19".
     */
    private SpannableString formatPrice(int isFree, long amount) {
        SpannableString priceStr;
        if (isFree == 1) {
            priceStr = new SpannableString("免费");
            priceStr.setSpan(new RelativeSizeSpan(1.5f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return priceStr;
        }
        String amountStr = "";
        try {
            amountStr = AmountUtils.changeF2Y(amount);
        } catch (Exception exception) {
            exception.printStackTrace();
            amountStr = String.valueOf(amount / 100);
        }

        String samount = "￥" + amountStr;
        priceStr = new SpannableString(samount);
        // The span starts at index 1, so the sign keeps its normal size while the digits grow
        // 1.5x.
        priceStr.setSpan(new RelativeSizeSpan(1.5f), 1, samount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceStr;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : CollectionUtils.size(data.getList());
    }
}
