/*
 * Shows a single countdown cell on a micro page and refreshes its day, hour, minute and second
 * texts once a second. Binding starts a java.util.Timer whose ticks are posted to the cell's
 * layout so the text updates run on the UI thread. The timer lives in one field and is cancelled
 * when a new one starts, when the cell scrolls out of view and on release; scrolling back into
 * view rebinds the cell, which starts a fresh timer.
 */
package com.ralvavan.niangaomama.micropage.component.countdown;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.Range;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class MicroCountDownAdapter extends BaseMicroAdapter<MicroCountDownBean, MicroCountDownVH> {
    public MicroCountDownAdapter(Context context, MicroCountDownBean data) {
        super(context, data);
    }

    @Override
    public MicroCountDownVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View countdownView = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_countdown, parent, false);
        return new MicroCountDownVH(countdownView);
    }

    @Override
    public void onBindViewHolder(final MicroCountDownVH holder, int position) {


        try {
            // A missing or malformed colour string makes parseColor throw; the exception is
            // printed and the background stays as it was.
            holder.llCountdown.setBackgroundColor(Color.parseColor(data.getCountDownBg()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cancelled Timer cannot schedule again, so any earlier timer is stopped and a new one
        // created, keeping one ticking timer per adapter.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first tick runs at once, then one every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                holder.llCountdown.post(new Runnable() {
                    @Override
                    public void run() {
                        spanCountdownTime(holder, data.getCountDownTime());
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * When the computed countdown info is null the texts keep their previous values.
     */
    private void spanCountdownTime(MicroCountDownVH holder, String countdownDate) {
        TimeFormatterUtils.CountDownInfo countDownInfo = TimeFormatterUtils.spanCountdownTime(TimeFormatterUtils.getLTBTimeFromStr(countdownDate), true);
        if (countDownInfo == null) {
            return;
        }
        holder.tvDay.setText(StringUtils.notNullToString(countDownInfo.day));
        holder.tvHour.setText(StringUtils.notNullToString(countDownInfo.hour));
        holder.tvMinute.setText(StringUtils.notNullToString(countDownInfo.minute));
        holder.tvSecond.setText(StringUtils.notNullToString(countDownInfo.second));
    }

    private Timer timer;

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    Boolean isAdapterVisible = null;

    @Override
    public void notifyRecyclerScrollChange(int firstVisibleItem, int lastVisibleItem) {
        super.notifyRecyclerScrollChange(firstVisibleItem, lastVisibleItem);
        if (layoutHelper == null) {
            return;
        }
        boolean visibleNow = false;
        Range<Integer> range = layoutHelper.getRange();
        // Overlap test of the component's item range with the visible items: range 5..5 with
        // visible items 3..7 gives 7 >= 5 and 5 >= 3, so it counts as visible.
        if (lastVisibleItem >= range.getLower() && range.getUpper() >= firstVisibleItem) {
            visibleNow = true;
        }
        // A null isAdapterVisible means no scroll report has been seen yet; the first report only
        // records the state and stops the timer if hidden.
        if (isAdapterVisible == null) {
            isAdapterVisible = visibleNow;
            if (!visibleNow) {
                cancelCountDown();
            }
        } else {
            if (isAdapterVisible != visibleNow) {
                isAdapterVisible = visibleNow;
                if (!visibleNow) {
                    cancelCountDown();
                } else {
                    // Rebinding item 0 runs onBindViewHolder again, which creates a new timer.
                    notifyItemChanged(0);
                }
            }
        }

    }

    @Override
    public void notifyRelease() {
        super.notifyRelease();
        cancelCountDown();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
