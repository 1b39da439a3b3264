/*
 * Shows one entry from a list of image links and picks a different one each day: the index is the
 * number of whole days since the bean's reset date, wrapped into the list size. Binding fills the
 * title and cover, sets a click handler that routes through MicroNodeUtil and logs a click, and
 * registers exposure for the chosen entry.
 */
package com.ralvavan.niangaomama.micropage.component.videolink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MicroVideoLinkAdapter extends BaseMicroAdapter<MicroVideoLinkBean, MicroVideoLinkVH> {

    public MicroVideoLinkAdapter(Context context, MicroVideoLinkBean data) {
        super(context, data);
    }

    @Override
    public MicroVideoLinkVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_videolink, parent, false);
        return new MicroVideoLinkVH(view);
    }

    @Override
    public void onBindViewHolder(MicroVideoLinkVH holder, int position) {
        try {
            if (data == null || CollectionUtils.isEmpty(data.getList())) {
                return;
            }

            long diffDay = getDiffDay(data.getResetPlayDate());

            int size = data.getList().size();

            // Floored modulo keeps the index in range when the date lies in the future: size 3 and
            // diffDay -4 give -4 % 3 = -1, then (-1 + 3) % 3 = 2; diffDay 7 gives 1.
            MicroImageBean imageBean = data.getList().get((int) (((diffDay % size) + size) % size));

            if (imageBean == null) return;
            holder.tvTitle.setText(imageBean.getTitle());

            if (!ActivityUtils.isDestroy(context)) {
                Glide.with(context)
                        .load(imageBean.getImage())
                        .into(holder.ivCover);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MicroNodeUtil.onMicroImageClick(MicroVideoLinkAdapter.this, imageBean);
                    recordExViewClick(0, holder.itemView);
                }
            });
            initExposure(0, imageBean, holder.itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long getDiffDay(String resetPlayDate) {
        // The date is parsed in the default time zone as midnight of that day. The result
        // truncates toward zero, so any time less than a full day before or after the date counts
        // as 0, and an unparsable string also yields 0, which selects the first entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(resetPlayDate);
            Date now = new Date(System.currentTimeMillis());
            long diff = now.getTime() - date.getTime();
            return diff / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        if (data == null || CollectionUtils.isEmpty(data.getList())) {
            return 0;
        }

        return 1;
    }

}
