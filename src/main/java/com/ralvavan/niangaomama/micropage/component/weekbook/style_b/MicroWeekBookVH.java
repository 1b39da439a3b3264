/*
 * Holds the pile layout and the more button of the week-book row; both are looked up once at
 * creation and configured by MicroWeekBookAdapter on every bind.
 */
package com.ralvavan.niangaomama.micropage.component.weekbook.style_b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.weekbook.style_b.pile_layout.PileLayout6;

public class MicroWeekBookVH extends RecyclerView.ViewHolder {
    public static String tag = "MicroWeekBookVH";
    public PileLayout6 pileLayout;
    public View ivMore;

    public MicroWeekBookVH(View itemView) {
        super(itemView);

        ivMore = itemView.findViewById(R.id.iv_more);
        pileLayout = itemView.findViewById(R.id.pileLayout);

    }
}
