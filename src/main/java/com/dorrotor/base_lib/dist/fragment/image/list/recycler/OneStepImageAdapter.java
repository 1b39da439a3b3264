/*
 * Feeds a horizontal strip whose position 0 is a poster built from the share params and whose
 * later positions show the current group's images in order. The poster fills either a goods layout
 * (goodsType 1) or a knowledge layout with image, title, description, QR code and prices, and
 * remembers that layout as shareView for capture. A long press on either kind of item hands a
 * bitmap to the registered OneImageLongListener. updateData swaps the group and redraws every row.
 */
package com.dorrotor.base_lib.dist.fragment.image.list.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepItemBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OneStepImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    private OneStepGroupBean oneStepGroupBean = null;
    private Context context;
    /**
     * Receives bitmaps from both long-press handlers; null until setLongListener is called.
     */
    private OneImageLongListener longListener;
    private View shareView;
    private OneStepShareParams oneStepShareParams;
    /**
     * Created once in the constructor and reused for every poster bind.
     */
    private Bitmap qrBitmap;


    public OneStepImageAdapter(Context context, OneStepShareParams oneStepShareParams) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.oneStepShareParams = oneStepShareParams;
        // The QR is 60dp square, with black modules on the base_FFFFFF color.
        qrBitmap = BitmapUtils.createQRCodeBitmap(this.oneStepShareParams != null ? this.oneStepShareParams.getLink() : "",
                ScreenUtils.dp2px(60),
                ScreenUtils.dp2px(60),
                "UTF-8", "H", "0",
                0xFF000000,
                context.getResources().getColor(R.color.base_FFFFFF));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 (every position after 0) gets the image holder; any other type, which
        // getItemViewType gives only for position 0, gets the poster holder.
        if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.base_one_step_image_layout, parent, false);
            return new OneStepImageViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.base_one_step_image_origin_layout, parent, false);
            return new OneStepPostViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Position 0 is the poster; goodsType decides which of the two layouts in the row is
            // made visible, and the other keeps its inflated visibility.
            if (position == 0) {
                View layout;
                ImageView imageView;
                TextView title;
                TextView desc;
                View qrView;
                TextView sellPrice;
                TextView originPrice;
                // Goods prices are doubles passed as text to changeYnoZero, while the knowledge
                // branch uses long values with changeF2Y.
                if (oneStepShareParams.getGoodsType() == 1) {
                    layout = holder.itemView.findViewById(R.id.layout_goods);
                    layout.setVisibility(View.VISIBLE);

                    imageView = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_img);
                    Glide.with(BaseApplication.appContext).load(oneStepShareParams.getImgUrl()).into(imageView);
                    title = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_name);
                    title.setText(oneStepShareParams.getTitle());
                    desc = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_desc);
                    desc.setText(oneStepShareParams.getDesc());
                    qrView = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_qr);
                    qrView.setBackground(new BitmapDrawable(qrBitmap));

                    List<TextView> tagViewList = new ArrayList<>();
                    TextView tag1 = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_tag1);
                    TextView tag2 = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_tag2);
                    TextView tag3 = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_tag3);
                    tagViewList.add(tag1);
                    tagViewList.add(tag2);
                    tagViewList.add(tag3);

                    // Only the first three tags are shown, each in the matching slot; extra tags
                    // are ignored and unused slots keep their layout visibility.
                    if (oneStepShareParams.getGoodsTagList() != null && oneStepShareParams.getGoodsTagList().size() > 0) {
                        for (int i = 0; i < oneStepShareParams.getGoodsTagList().size(); i++) {
                            if (i < 3) {
                                tagViewList.get(i).setVisibility(View.VISIBLE);
                                tagViewList.get(i).setText(oneStepShareParams.getGoodsTagList().get(i));
                            }
                        }
                    }

                    sellPrice = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_sell_price);
                    originPrice = layout.findViewById(R.id.base_layout_share_poster_content_goods_small_origin_price);
                    originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    double originPriceValue = oneStepShareParams.getGoodsOriginPrice();
                    double sellPriceValue = oneStepShareParams.getGoodsSellePrice();

                    // The struck-through original price shows only when it exceeds the sell price,
                    // so 99.0 against 59.0 shows both, while an equal or lower value clears it.
                    if (originPriceValue > sellPriceValue) {
                        sellPrice.setText(AmountUtils.changeYnoZero("" + sellPriceValue));
                        originPrice.setText("￥" + AmountUtils.changeYnoZero("" + originPriceValue));
                    } else {
                        sellPrice.setText(AmountUtils.changeYnoZero("" + sellPriceValue));
                        originPrice.setText("");
                    }

                } else {
                    layout = holder.itemView.findViewById(R.id.layout_knowledge);
                    layout.setVisibility(View.VISIBLE);

                    imageView = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_img);
                    if (oneStepShareParams.getGoodsType() == 4) {//数学游戏类型，使用游戏封面图
                        Glide.with(BaseApplication.appContext).load(R.drawable.base_one_step_math_game).into(imageView);
                    } else {
                        Glide.with(BaseApplication.appContext).load(oneStepShareParams.getImgUrl()).into(imageView);
                    }
                    title = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_name);
                    title.setText(oneStepShareParams.getTitle());
                    desc = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_desc);
                    desc.setText(oneStepShareParams.getDesc());
                    qrView = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_qr);
                    qrView.setBackground(new BitmapDrawable(qrBitmap));
                    sellPrice = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_sell_price);
                    originPrice = layout.findViewById(R.id.base_layout_share_poster_content_knowledge_small_origin_price);
                    originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    long originPriceValue = oneStepShareParams.getOriginPrice();
                    long sellPriceValue = oneStepShareParams.getSellPrice();

                    // Same rule as the goods branch, applied to long values.
                    if (originPriceValue > sellPriceValue) {
                        sellPrice.setText(AmountUtils.changeF2Y(sellPriceValue));
                        originPrice.setText("￥" + AmountUtils.changeF2Y(originPriceValue));
                    } else {
                        sellPrice.setText(AmountUtils.changeF2Y(sellPriceValue));
                        originPrice.setText("");
                    }
                }

                // Stored both in the adapter, for the fragment's one-step button, and in the
                // holder, for the long press; getShareView stays null until position 0 has been
                // bound.
                shareView = layout;
                OneStepPostViewHolder oneStepPostViewHolder = (OneStepPostViewHolder) holder;
                oneStepPostViewHolder.setShareView(layout);

                // A long press captures the poster layout through its drawing cache and passes
                // that bitmap on; the press is consumed even when no listener is set.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        OneStepPostViewHolder oneStepPostViewHolder = (OneStepPostViewHolder) holder;
                        View shareView = oneStepPostViewHolder.getShareView();
                        shareView.setDrawingCacheEnabled(true);
                        shareView.buildDrawingCache();
                        Bitmap drawingCache = shareView.getDrawingCache();
                        if (longListener != null) {
                            longListener.onLongClick(drawingCache);
                        }
                        return true;
                    }
                });

            } else {
                // Image positions are offset by one for the poster, so position 3 reads item index
                // 2 of the group's list.
                OneStepImageViewHolder oneStepImageViewHolder = (OneStepImageViewHolder) holder;
                OneStepItemBean oneStepItemBean = oneStepGroupBean.getItemBeanList().get(position - 1);
                oneStepImageViewHolder.updateImageUrl(oneStepItemBean.getRelativeUrl());

                // Passes the holder's loaded bitmap, which is null until its Glide request has
                // delivered.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        OneStepImageViewHolder oneStepImageViewHolder2 = (OneStepImageViewHolder) holder;
                        if (longListener != null) {
                            longListener.onLongClick(oneStepImageViewHolder2.getBitMap());
                        }
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            // Bind failures, such as null params or a null group, are only printed, which leaves
            // that row partly filled.
            e.printStackTrace();
        }
    }

    /**
     * One poster row plus one row per group item, so three items give 4 rows; with no group yet
     * only the poster is counted.
     */
    @Override
    public int getItemCount() {
        if (oneStepGroupBean == null) {
            return 1;
        }
        return oneStepGroupBean.getItemBeanList().size() + 1;
    }

    /**
     * Replaces the group and redraws all rows, poster included.
     */
    public void updateData(OneStepGroupBean oneStepGroupBean) {
        this.oneStepGroupBean = oneStepGroupBean;
        notifyDataSetChanged();
    }

    public void setLongListener(OneImageLongListener longListener1) {
        this.longListener = longListener1;
    }

    public View getShareView() {
        return shareView;
    }

    /**
     * Type 1 for the poster at position 0, type 2 for every image after it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

}
