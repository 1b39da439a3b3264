/*
 * Holds the views of the whole limited-time-to-buy block: the session indicator and its container,
 * the countdown text, the inner goods list and the outer container. The data monitor keeps this
 * holder and passes it to its per-second tick hook.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MicroLTBViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llIndicatorContainer;
    public MagicIndicator indicator;
    public RecyclerView rvList;
    public TextView tvCountDown;
    public LinearLayout llContainer;

    public MicroLTBViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Runs after super has set itemView; any id missing from the layout leaves its field null.
     */
    private void initView() {
        rvList = itemView.findViewById(R.id.rv_base_micro_recyclerview);
        llContainer = itemView.findViewById(R.id.ll_base_micro_container);
        tvCountDown = itemView.findViewById(R.id.tv_countdown);
        llIndicatorContainer = itemView.findViewById(R.id.ll_indicator_container);
        indicator = itemView.findViewById(R.id.indicator);
    }
}
