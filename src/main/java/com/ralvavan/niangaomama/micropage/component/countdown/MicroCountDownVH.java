/*
 * Holds the countdown cell's four time texts and its background layout, looked up once when the
 * holder is created so the adapter's per-second updates reuse the same view references.
 */
package com.ralvavan.niangaomama.micropage.component.countdown;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroCountDownVH extends RecyclerView.ViewHolder{
    public TextView tvDay;
    public TextView tvHour;
    public TextView tvMinute;
    public TextView tvSecond;
    public LinearLayout llCountdown;
    public MicroCountDownVH(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * The ids must exist in the inflated countdown layout, or the fields stay null.
     */
    private void initView() {
        tvDay = itemView.findViewById(R.id.tv_day);
        tvHour = itemView.findViewById(R.id.tv_hour);
        tvMinute = itemView.findViewById(R.id.tv_minute);
        tvSecond = itemView.findViewById(R.id.tv_second);
        llCountdown = itemView.findViewById(R.id.ll_countdown);
    }
}
