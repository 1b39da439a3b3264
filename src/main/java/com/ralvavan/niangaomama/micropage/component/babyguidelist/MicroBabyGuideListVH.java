/*
 * Holds the two guide slots of the baby-guide row, each a container with a title and a label,
 * looked up once when the holder is created.
 */
package com.ralvavan.niangaomama.micropage.component.babyguidelist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroBabyGuideListVH extends RecyclerView.ViewHolder {

    /**
     * First slot; hidden when only one guide exists.
     */
    public RelativeLayout rl1;
    public TextView tvTitle1;
    public TextView tvLabel1;

    /**
     * Second slot; holds the only guide when there is just one.
     */
    public RelativeLayout rl2;
    public TextView tvTitle2;
    public TextView tvLabel2;

    public MicroBabyGuideListVH(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {

        rl1 = itemView.findViewById(R.id.rl_guide1);
        tvTitle1 = itemView.findViewById(R.id.tv_title1);
        tvLabel1 = itemView.findViewById(R.id.tv_label1);

        rl2 = itemView.findViewById(R.id.rl_guide2);
        tvTitle2 = itemView.findViewById(R.id.tv_title2);
        tvLabel2 = itemView.findViewById(R.id.tv_label2);
    }

}
