/*
 * Shows one row of up to two baby-guide entries whose data arrive later from the async executor
 * set in the constructor. Until the executor calls setGuides and refreshes the row, guides is null
 * and both slots stay hidden. Each bind registers exposure for the whole row and for each shown
 * guide. Clicking a slot opens its guide and records the click.
 */
package com.ralvavan.niangaomama.micropage.component.babyguidelist;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.micropage.MicroBabyGuideBean;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.util.List;

public class MicroBabyGuideListAdapter extends BaseMicroAdapter<MicroBabyGuideListBean, MicroBabyGuideListVH> {

    /**
     * Set by MicroBabyGuideListExecutor; null until the first load delivers a list.
     */
    List<MicroBabyGuideBean> guides;

    public void setGuides(List<MicroBabyGuideBean> guides) {
        this.guides = guides;
    }

    public MicroBabyGuideListAdapter(Context context, MicroBabyGuideListBean microNote) {
        super(context, microNote);
        setAsyncDataExecutor(new MicroBabyGuideListExecutor(this));
    }

    @Override
    public MicroBabyGuideListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_baby_guide_list, parent, false);
        return new MicroBabyGuideListVH(view);
    }

    @Override
    public int getItemCount() {
        // Always one row; the guides fill the slots inside it.
        return 1;
    }

    @Override
    public void onBindViewHolder(MicroBabyGuideListVH holder, int position) {
        if (!CollectionUtils.isEmpty(guides)) {
            // A single guide goes in the second slot and the first slot is hidden; with two or
            // more, only the first two are shown.
            if (guides.size() == 1) {
                holder.rl1.setVisibility(View.GONE);
                holder.rl2.setVisibility(View.VISIBLE);
                setData(holder.rl2, holder.tvTitle2, holder.tvLabel2, guides.get(0));
            } else {
                holder.rl1.setVisibility(View.VISIBLE);
                holder.rl2.setVisibility(View.VISIBLE);
                setData(holder.rl1, holder.tvTitle1, holder.tvLabel1, guides.get(0));
                setData(holder.rl2, holder.tvTitle2, holder.tvLabel2, guides.get(1));
            }
        } else {
            holder.rl1.setVisibility(View.GONE);
            holder.rl2.setVisibility(View.GONE);
        }
        // The row itself is exposed with index -1 and an empty root node, separately from the
        // per-guide exposure at index 0.
        initExposure(-1, new MicroRootNodeBean(), holder.itemView);
    }

    private void setData(RelativeLayout rl, TextView tvTitle, TextView tvLabel, MicroBabyGuideBean guide) {
        // A null guide leaves the slot's text, label and click listener as they were.
        if (guide == null) {
            return;
        }

        tvTitle.setText(guide.getTitle());
        tvLabel.setText(guide.isHotTag() ? "热门" : "新知");
        // mutate() gives this label its own drawable state, so setting the color does not change
        // other users of the same drawable resource.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.base_shape_light_corner_rectangle).mutate();
        drawable.setColor(ContextCompat.getColor(context, guide.isHotTag() ? R.color.base_FF2266 : R.color.base_00BBBB));
        tvLabel.setBackground(drawable);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroNodeUtil.onMicroBabyGuideClick(guide);
                // Both slots record clicks and exposure at index 0.
                recordExViewClick(0, rl);
            }
        });

        initExposure(0, guide, rl);
    }

}
