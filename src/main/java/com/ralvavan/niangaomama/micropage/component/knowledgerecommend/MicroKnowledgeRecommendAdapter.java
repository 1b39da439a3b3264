/*
 * Renders a single-row knowledge recommendation block with a header and three cards taken from the
 * bean's list. The row exists only when the list holds at least three entries. The header style
 * depends on titleType. currentIndex is adapter-level state that advances by one per card on every
 * bind, so each rebind shows the next items and wraps modulo the list size; the exchange button's
 * notifyDataSetChanged is what triggers that rebind. Each card gets a click listener that routes
 * its item through MicroNodeUtil and records the click, and it is registered for exposure tracking
 * through initExposure.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgerecommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.List;

public class MicroKnowledgeRecommendAdapter extends BaseMicroAdapter<MicroKnowledgeRecommendBean, MicroKnowledgeRecommendVH> {

    /**
     * Index in data.getList() of the next item to show. It persists across binds so refreshes
     * rotate through the list, and it is wrapped modulo the list size before each read.
     */
    private int currentIndex = 0;

    public MicroKnowledgeRecommendAdapter(Context context, MicroKnowledgeRecommendBean data) {
        super(context, data);
    }

    @Override
    public MicroKnowledgeRecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_knowledge_recommend, parent, false);
        return new MicroKnowledgeRecommendVH(view);
    }

    @Override
    public void onBindViewHolder(final MicroKnowledgeRecommendVH holder, final int position) {
        try {
            if (data == null) {
                return;
            }
            final List<MicroKnowledgeBean> list = data.getList();
            // With fewer than three items nothing is bound; getItemCount returns 0 in the same
            // case, so the row is normally not created at all.
            if (CollectionUtils.size(list) < 3) {
                return;
            }

            String titleType = data.getTitleType();
            boolean isTitleTypeOne = "1".equals(titleType);
            boolean isTitleTypeZero = "0".equals(titleType);

            // titleType "1" uses the text header and grey exchange styling, "0" uses the image
            // header, and any other value falls to the last branch.
            if (isTitleTypeOne) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(StringUtils.notNullToString(data.getTopTitle()));
                holder.ivTitle.setVisibility(View.GONE);

                int colorAb = ContextCompat.getColor(context, R.color.base_999999);
                updateExchangeUI(holder.tvExchange, holder.ivExchange, colorAb, colorAb);
            } else if (isTitleTypeZero) {
                final String titleImg = data.getTitleImg();
                holder.ivTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(titleImg)) {
                    // The header height is derived from the full screen width and the image URL,
                    // and only when the URL is non-empty.
                    MicroViewUtil.setViewHeight(holder.ivTitle, ScreenUtils.getScreenWidth(), titleImg);
                }
                // The Glide load is skipped when ActivityUtils reports the context as destroyed.
                if (!ActivityUtils.isDestroy(context)) {
                    Glide.with(context).load(titleImg).into(holder.ivTitle);
                }

                holder.tvTitle.setVisibility(View.GONE);
                // A missing or malformed textColor falls back to the default grey.
                int titleColor = ColorsUtils.parseColor(data.getTextColor(), ContextCompat.getColor(context, R.color.base_999999));
                updateExchangeUI(holder.tvExchange, holder.ivExchange, titleColor, titleColor);
            } else {
                holder.ivTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setVisibility(View.VISIBLE);

                int color999 = ContextCompat.getColor(context, R.color.base_999999);
                updateExchangeUI(holder.tvExchange, holder.ivExchange, color999, color999);
            }

            holder.llExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding is the whole exchange mechanism, because currentIndex already sits
                    // past the cards just shown. With a five-item list, the first bind shows items
                    // 0,1,2 and leaves currentIndex at 3; a tap then shows 3,4,0.
                    notifyDataSetChanged();
                }
            });


            int size = list.size();

            int displayCount = holder.card.length;
            for (int i = 0; i < displayCount; i++) {
                // Wrapping before the read keeps the index in range even after the list shrinks
                // between binds; e.g. currentIndex 5 with size 5 reads item 0.
                currentIndex = currentIndex % size;

                final MicroKnowledgeBean knowledge = list.get(currentIndex);

                // A new card holder wraps the existing card view on every bind, so listeners are
                // replaced rather than stacked.
                MicroKnowledgeRecommendCardVH cardVH = new MicroKnowledgeRecommendCardVH(holder.card[i]);
                cardVH.showKnowledge(knowledge);

                // Slot number 0–2 captured for click recording; it is the card's position, not the
                // list index.
                final int cardPosition = i;
                cardVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MicroNodeUtil.onMicroKnowledgeClick(knowledge);
                        recordExViewClick(cardPosition, cardVH.itemView);
                    }
                });

                // position is the adapter position, which is always 0 because getItemCount returns
                // at most 1.
                initExposure(position, knowledge, cardVH.itemView);

                currentIndex++;
            }
        } catch (Exception e) {
            // An exception here is only printed, leaving the row partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Same three-item threshold as onBindViewHolder.
        if (data == null || CollectionUtils.size(data.getList()) < 3) {
            return 0;
        }
        return 1;
    }

    /**
     * Colors the exchange label text and tints a freshly loaded refresh icon; every branch of
     * onBindViewHolder passes the same color for both.
     */
    private void updateExchangeUI(TextView tvExchange, ImageView ivExchange, int textColor, int iconColor) {
        tvExchange.setTextColor(textColor);

        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.base_icon_refresh));
        DrawableCompat.setTint(drawable, iconColor);
        ivExchange.setImageDrawable(drawable);
    }

}
