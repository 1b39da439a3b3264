/*
 * Holds the views of the card layout, looked up by id once when the holder is created, for
 * MicroFuShiAdapter to fill and to show or hide on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.fushi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

class MicroFuShiViewHolder extends RecyclerView.ViewHolder {

    public TextView tvOrderInfo;
    public View topLay;
    public TextView tvDate;
    public TextView tvTip;
    public TextView tvFoodFirst;
    public TextView tvFoodSecond;
    public TextView tvFoodThird;
    public TextView tvTime1;
    public TextView tvTime2;
    public TextView tvTime3;
    public View totalMenu;
    /**
     * bottomInfo and topInfo are typed as LinearLayout, so the layout must use that type (or a
     * subclass) for these ids, or the generic findViewById cast fails when the holder is built.
     */
    public LinearLayout bottomInfo;
    public LinearLayout topInfo;
    /**
     * noBabyInfo is the add-baby prompt. The adapter shows it only in prompt mode and sets it to
     * GONE otherwise.
     */
    public View noBabyInfo;

    /**
     * The adapter inflates library_micro_layout_fushi and passes its root here. Every id looked up
     * below must exist in that layout, or the field stays null.
     */
    public MicroFuShiViewHolder(View itemView) {
        super(itemView);
        topLay = itemView.findViewById(R.id.top_lay);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvOrderInfo = itemView.findViewById(R.id.tv_order_info);
        tvTip = itemView.findViewById(R.id.tv_tip);
        tvFoodFirst = itemView.findViewById(R.id.tv_food_first);
        tvFoodSecond = itemView.findViewById(R.id.tv_food_second);
        tvFoodThird = itemView.findViewById(R.id.tv_food_third);
        tvTime1 = itemView.findViewById(R.id.tv_time1);
        tvTime2 = itemView.findViewById(R.id.tv_time2);
        tvTime3 = itemView.findViewById(R.id.tv_time3);
        totalMenu = itemView.findViewById(R.id.total_menu_lay);
        bottomInfo = itemView.findViewById(R.id.ll_bottom_info);
        topInfo = itemView.findViewById(R.id.ll_top_info);
        noBabyInfo = itemView.findViewById(R.id.ll_no_baby);
    }

}
