/*
 * Binds one knowledge card: its cover image, name, formatted subscriber count, and a label whose
 * background and text colors come from the bean. The holder wraps an existing card view looked up
 * by the parent holder instead of inflating its own layout.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgerecommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.NumberFormatterUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;

public class MicroKnowledgeRecommendCardVH extends RecyclerView.ViewHolder {

    public TextView tvLabel;
    public ImageView ivFrontCover;
    public TextView tvName;
    public TextView tvSubscribers;

    public MicroKnowledgeRecommendCardVH(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvLabel = itemView.findViewById(R.id.tv_label);
        ivFrontCover = itemView.findViewById(R.id.iv_frontcover);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSubscribers = itemView.findViewById(R.id.tv_subscribers);
    }

    public void showKnowledge(MicroKnowledgeBean knowledge) {
        if (!ActivityUtils.isDestroy(itemView.getContext())) {
            // The cover URL is limited to 106dp in pixels by AliOssPhotoUtils, and loading is
            // skipped once the context counts as destroyed.
            Glide.with(itemView.getContext())
                    .load(AliOssPhotoUtils.limitWidthSize(knowledge.getFrontCover(), ScreenUtils.dp2px(106)))
                    .into(ivFrontCover);
        }

        tvName.setText(StringUtils.notNullToString(knowledge.getName()));
        tvSubscribers.setText(NumberFormatterUtils.formatKnowledgeSubscriberNum(knowledge.getSubscribers()));

        Context context = itemView.getContext();

        // If either label color is empty, both are replaced with default colors, and the defaults
        // are written back onto the bean, so later binds of the same bean keep them.
        if (TextUtils.isEmpty(knowledge.getLabelBgColor()) || TextUtils.isEmpty(knowledge.getLabelColor())) {
            knowledge.setLabelColor("#FC9376");
            knowledge.setLabelBgColor("#FFF0EC");
        }

        try {
            // mutate gives this card its own drawable state, so setColor does not recolor the
            // label on other cards that share the resource. The cast fails with an exception if
            // the resource is not a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable)ContextCompat.getDrawable(context, R.drawable.base_micro_knowleage_recemond_label).mutate();
            gradientDrawable.setColor(android.graphics.Color.parseColor(knowledge.getLabelBgColor()));
            tvLabel.setBackground(gradientDrawable);
            // Color.parseColor throws on a malformed string, which sends control to the fallback
            // below.
            tvLabel.setTextColor(android.graphics.Color.parseColor(knowledge.getLabelColor()));
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback uses the unmodified label drawable and white text.
            tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.base_micro_knowleage_recemond_label));
            tvLabel.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));
        }
    }
}
