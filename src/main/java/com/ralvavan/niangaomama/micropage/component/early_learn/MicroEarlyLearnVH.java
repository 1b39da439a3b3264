/*
 * Looks up the three child views of the early-learning layout once: the bought view, the
 * not-bought view and the title row. The adapter toggles their visibility and fills whichever one
 * matches the purchase state.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.widget.learn.EarlyBuyView;
import com.ralvavan.niangaomama.widget.learn.EarlyNotBuyView;

public class MicroEarlyLearnVH extends RecyclerView.ViewHolder {
    public EarlyNotBuyView earlyNotBuyView;
    public EarlyBuyView earlyBuyView;
    public LinearLayout ivTitle;

    public MicroEarlyLearnVH(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        earlyNotBuyView = itemView.findViewById(R.id.view_earlynotbuy);
        earlyBuyView = itemView.findViewById(R.id.view_earlybuy);
        ivTitle = itemView.findViewById(R.id.riv_title);
    }
}
