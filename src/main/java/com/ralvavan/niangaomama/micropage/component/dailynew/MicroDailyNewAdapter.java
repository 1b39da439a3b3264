/*
 * Shows one daily-new card on a micro page. The constructor picks today's or tomorrow's list by
 * comparing the current time with 10:00 today. It then takes a rotating index stored through
 * LoginUtils, so each new adapter shows the next entry. Binding sizes the image from its
 * dimensions, loads it with Glide, sends clicks to the daily-new page and registers exposure.
 * getItemCount yields at most one item, so the list is read only when it is non-empty.
 */
package com.ralvavan.niangaomama.micropage.component.dailynew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.bean.MicroDailyNewBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

import java.util.Calendar;
import java.util.List;

public class MicroDailyNewAdapter extends BaseMicroAdapter<MicroDailyNewBean, MicroDailyNewVH> {

    /**
     * Chosen once in the constructor and may be null or empty; in that case getItemCount returns 0
     * and nothing is bound.
     */
    private List<MicroDailyNewBean.DailyBean> dailyBeanList;
    /**
     * Index of the single entry shown; it stays 0 when the list is empty.
     */
    private int count;

    public MicroDailyNewAdapter(Context context, MicroDailyNewBean bean, long currentTimestamp) {
        super(context, bean);

        // Stays 0 if building the time throws, and the check below then falls back to today's
        // list.
        long time10am = 0L;
        try {
            // Calendar starts at the current date in the default time zone; only the time fields
            // are reset, giving today at 10:00:00.000.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            time10am = calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Past 10:00 today and the current daily date is still before it: show tomorrow's list
        if (time10am > 0 && time10am < currentTimestamp && data.getCurrentDailyDate() < time10am) {
            dailyBeanList = data.getTomorrowNew();
        } else {
            dailyBeanList = data.getTodayNew();
        }

        if (!CollectionUtils.isEmpty(dailyBeanList)) {
            // Rotate through the list, one entry per creation
            count = LoginUtils.getMicroDailyNewDrawableCount();
            // The stored counter grows on each creation, so it is wrapped here; with 3 entries the
            // stored values 0, 1 and 2 show entries 0, 1 and 2, and a stored 3 resets to entry 0
            // and stores 1.
            if (count >= dailyBeanList.size()) {
                count = 0;
            }
            // Saves the index for the next adapter, so the entry changes each time this
            // constructor runs.
            LoginUtils.setMicroDailyNewDrawableCount(count + 1);
        }
    }

    @Override
    public MicroDailyNewVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_daily_new, parent, false);
        return new MicroDailyNewVH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroDailyNewVH holder, int position) {
        // count is always in range because the constructor wraps it, and this runs only when the
        // list is non-empty.
        MicroDailyNewBean.DailyBean dailyBean = dailyBeanList.get(count);
        try {
            int[] imagesInfo = PictureUtils.handlerImageInfo(dailyBean.getBackground());
            // The length and non-zero checks guard the division below against missing or
            // zero-width image info.
            if (imagesInfo != null && imagesInfo.length == 2 && imagesInfo[0] != 0) {
                // Height-to-width ratio of the image
                float ratio = imagesInfo[1] * 1.0f / imagesInfo[0];
                // Only images wider than they are tall get an explicit height; otherwise the
                // layout's own height is kept. Example: 750x375 gives a ratio of 0.5, so on a
                // 360px screen where dp2px(16) is 32 the height is (360 - 32) * 0.5 = 164.
                if (ratio < 1) {
                    int height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16)) * ratio);
                    holder.dailyImage.getLayoutParams().height = height;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(context).load(dailyBean.getBackground()).apply(GlideHelper.getNormalOptions(context)).into(holder.dailyImage);
        // Captured so the listener opens the entry that was bound here.
        final long itemId = dailyBean.getDailyNewItemId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterEx.Mall.skipToDailyNew(itemId, MicroDailyNewAdapter.this.channelCodeMall).navigation();
                // Uses the same index 0 as the exposure registered below.
                recordExViewClick(0, holder.itemView);
            }
        });

        initExposure(0, dailyBean, holder.itemView);
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(dailyBeanList)) {
            return 0;
        }
        return 1;
    }
}
