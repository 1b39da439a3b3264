/*
 * Binds a plain knowledge list into cards with an optional header title on the first row, cover,
 * name, subtitle, colored label, subscriber count and price. onBindViewHolder reads the component
 * data by position, fills in default label colors when needed and builds the price text through
 * formatPrice. Clicks go to MicroNodeUtil.onMicroKnowledgeClick and the base adapter's click
 * recording. No async executor is attached here, so each item is shown as delivered.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgelist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.widget.span.LabelSpan;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.List;

public class MicroKnowledgeListAdapter extends BaseMicroAdapter<MicroKnowledgeListBean, MicroKnowledgeVH> {

    public MicroKnowledgeListAdapter(Context context, MicroKnowledgeListBean data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MicroKnowledgeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_item_knowledge, parent, false);
        return new MicroKnowledgeVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroKnowledgeVH holder, int position) {
        // Null data, an empty list or a null item end the bind early and leave the holder's
        // previous content.
        if (data == null) {
            return;
        }

        final List<MicroKnowledgeBean> list = data.getList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        final MicroKnowledgeBean knowledgeBean = list.get(position);
        if (knowledgeBean == null) {
            return;
        }

        // The header shows only when isShowTop is the string "1", topTitle is non-empty and the
        // row is position 0. Every other row sets it GONE, so a recycled holder does not keep a
        // stale header.
        boolean showTopTitle = "1".equals(data.getIsShowTop()) && !TextUtils.isEmpty(data.getTopTitle()) && position == 0;
        holder.tvHeader.setVisibility(showTopTitle ? View.VISIBLE : View.GONE);
        if (showTopTitle) {
            holder.tvHeader.setText(StringUtils.notNullToString(data.getTopTitle()));
        }

        if (!ActivityUtils.isDestroy(context)) {
            // The cover width is limited to 86 dp in pixels, and the load is skipped for a
            // destroyed context, which Glide rejects.
            Glide.with(context)
                    .load(AliOssPhotoUtils.limitWidthSize(knowledgeBean.getFrontCover(),ScreenUtils.dp2px(86)))
                    .into(holder.ivFrontCover);
        }

        holder.tvName.setText(StringUtils.notNullToString(knowledgeBean.getName()));
        holder.tvSubTitle.setText(StringUtils.notNullToString(knowledgeBean.getSubtitle()));
        // Unlike the distribution adapter, the label here is never hidden, even when its text is
        // empty.
        holder.tvLabel.setText(StringUtils.notNullToString(knowledgeBean.getLabel()));

        // If either color is missing, both fall back to the defaults, which are stored on the item
        // so later binds reuse them.
        if (TextUtils.isEmpty(knowledgeBean.getLabelBgColor()) || TextUtils.isEmpty(knowledgeBean.getLabelColor())) {
            knowledgeBean.setLabelColor("#FC9376");
            knowledgeBean.setLabelBgColor("#FFF0EC");
        }

        try {
            // mutate keeps the color change to this view's drawable. An unparsable color string
            // throws, and the catch then uses the unmodified shape with the base white text color.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.base_shape_light_corner_rectangle).mutate();
            drawable.setColor(Color.parseColor(knowledgeBean.getLabelBgColor()));
            holder.tvLabel.setBackground(drawable);
            holder.tvLabel.setTextColor(Color.parseColor(knowledgeBean.getLabelColor()));
        } catch (Exception exception) {
            exception.printStackTrace();
            holder.tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.base_shape_light_corner_rectangle));
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
        }

        holder.tvSubscribers.setText(NumberFormatterUtils.formatKnowledgeSubscriberNum(knowledgeBean.getSubscribers()));

        // The price shown is amount when positive, otherwise originalPrice.
        holder.tvPrice.setText(formatPrice(knowledgeBean.getIsFree(),
                knowledgeBean.getAmount() > 0 ? knowledgeBean.getAmount() : knowledgeBean.getOriginalPrice()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroKnowledgeClick(knowledgeBean);
                recordExViewClick(position, holder.itemView);
            }
        });
        initExposure(position, knowledgeBean, holder.itemView);
    }

    /**
     * Free items show "免费" at 14 dp. Paid items show the sign plus the AmountUtils.changeF2Y
     * result, falling back to integer division by 100 if that throws, so 1999 gives "￥19".
     */
    private SpannableString formatPrice(int isFree, long amount) {
        SpannableString priceStr;
        if (isFree == 1) {
            priceStr = new SpannableString("免费");
            priceStr.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(14)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
        // Only the sign at index 0 is shrunk to 10 dp; the digits keep the TextView's own size.
        priceStr.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(10)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceStr;
    }

    /**
     * Builds label, a space, then subtitle, and draws the first label.length() characters with a
     * LabelSpan using fixed colors, a 0.83 factor and dp-based sizes.
     */
    private Spannable spanSubTitle(String label, String subtitle) {
        StringBuilder sb = new StringBuilder();
        sb.append(label).append(" ").append(subtitle);
        SpannableStringBuilder sbb = new SpannableStringBuilder(sb.toString());
        sbb.setSpan(new LabelSpan(Color.parseColor("#FFF0EC"), ScreenUtils.dp2px(2), Color.parseColor("#FC9376"),
                        0.83f, ScreenUtils.dp2px(5), ScreenUtils.dp2px(4)),
                        0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sbb;
    }

    @Override
    public int getItemCount() {
        // Null data gives zero rows, so nothing is bound until data is set.
        return data == null ? 0 : CollectionUtils.size(data.getList());
    }
}
