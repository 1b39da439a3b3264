/*
 * Looks up the views of the childcare layout once, at construction, so rebinding reuses them. The
 * adapter fills the two fixed audio rows and the rolling switcher with lessons. It drives the tab
 * indicators through selection state, bold text and background visibility.
 */
package com.ralvavan.niangaomama.micropage.component.childcare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewSwitcher;

public class MicroChildCareViewHolder extends RecyclerView.ViewHolder{
    public RelativeLayout rlContainer;
    public View llTitle;
    /**
     * The first two lessons of the active tab, each shown or hidden depending on how many items
     * there are.
     */
    public MicroCourseAudioTextView audioTextView0, audioTextView1;
    /**
     * Shows the lessons after the first two, and stays hidden when the list has fewer than three.
     */
    public RollingViewSwitcher rollingViewSwitcher;
    /**
     * Tab containers whose selected state marks the active tab. Their clicks switch the tab and
     * are recorded as indexes 1 and 2.
     */
    public LinearLayout llTabTimeline, llTabHot;
    public TextView tvMore;
    public TextView tvTabTimeline, tvTabHot;
    /**
     * Backgrounds that are visible only behind the active tab.
     */
    public ImageView ivTabTimeline, ivTabHot;

    public MicroChildCareViewHolder(View itemView) {
        super(itemView);

       rlContainer = itemView.findViewById(R.id.rl_micro_childcare_container);
       llTitle = itemView.findViewById(R.id.ll_micro_childcare_title);

        audioTextView0 = itemView.findViewById(R.id.view_audiotext_0);
        audioTextView1 = itemView.findViewById(R.id.view_audiotext_1);
        rollingViewSwitcher = itemView.findViewById(R.id.rolling_switcher);

        llTabTimeline = itemView.findViewById(R.id.ll_tab_timeline);
        llTabHot = itemView.findViewById(R.id.ll_tab_hot);
        tvMore = itemView.findViewById(R.id.tv_more);

        tvTabTimeline = itemView.findViewById(R.id.tv_tab_timeline);
        tvTabHot = itemView.findViewById(R.id.tv_tab_hot);
        ivTabTimeline = itemView.findViewById(R.id.iv_tab_timeline_bg);
        ivTabHot = itemView.findViewById(R.id.iv_tab_hot_bg);
    }
}
