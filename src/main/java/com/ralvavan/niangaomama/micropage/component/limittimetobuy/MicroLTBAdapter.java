/*
 * Renders a limited-time-buy block as one row: a tab indicator of the sessions that have not
 * ended, a countdown line for the selected session, and a two-column grid of that session's items.
 * selectSessionIndex is the shared state. It starts at the latest running session, is reset to the
 * default session when it points to an ended or missing one, and changes on tab clicks, which
 * rebind only the countdown and the grid. A MicroLTBDataMonitor tied to the bound holder refreshes
 * the countdown on each tick and rebinds the row when session status changes.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MyGridLayoutManager;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget.LTBIndicatorNavigator;
import com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget.LTBIndicatorTitleAdapter;
import com.ralvavan.niangaomama.micropage.component.limittimetobuy.widget.LTBIndicatorTitleInfo;

import java.util.ArrayList;
import java.util.List;

public class MicroLTBAdapter extends BaseMicroAdapter<MicroLTBBean, MicroLTBViewHolder>  {

    /**
     * Index into data.getList() of the session whose countdown and items are shown.
     */
    int selectSessionIndex;

    private MicroLTBDataMonitor monitor;

    public MicroLTBAdapter(Context context, MicroLTBBean data) {
        super(context, data);

        // data is dereferenced here, so the constructor needs a non-null bean. The value is -1
        // when no session is running, which bindData later corrects.
        selectSessionIndex = data.getIndexOfLastStartSession();
    }

    @Override
    public MicroLTBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_limittimebuy, parent, false);
        return new MicroLTBViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MicroLTBViewHolder holder, final int position) {
        bindData(holder);

        // The monitor is started after binding so that its ticks update the freshly bound holder.
        dataMonitor(holder);
    }

    private void bindData(MicroLTBViewHolder holder) {
        if (data == null || CollectionUtils.isEmpty(data.getList()) || data.isAllEnd()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored because a reused holder may have been hidden by an earlier bind.
        holder.itemView.setVisibility(View.VISIBLE);

        MicroLTBSessionBean sessionBean = data.getSession(selectSessionIndex);
        if (sessionBean == null || sessionBean.isEnd()) {
            // An invalid selection (the constructor's -1, out of range, or ended) falls back to
            // the latest running session, else to the first session that has not ended, else to 0.
            selectSessionIndex = data.getIndexOfDefaultSession();
            if(selectSessionIndex < 0) {
                selectSessionIndex = 0;
            }
        }

        bindIndicator(holder);
        bindCountDown(holder);
        bindSession(holder);
    }


    private void bindIndicator(final MicroLTBViewHolder holder) {
        if (data == null) {
            return;
        }

        int sessionSize = CollectionUtils.size(data.getList());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llIndicatorContainer.getLayoutParams();
        // Up to four tabs wrap their content; five or more make the container fill the width.
        layoutParams.width = (sessionSize <= 4) ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT;
        holder.llIndicatorContainer.setLayoutParams(layoutParams);

        List<LTBIndicatorTitleInfo> dataList = new ArrayList<>();
        int indexOfLastStartSession = data.getIndexOfLastStartSession();
        for (int i = 0; i < sessionSize; i++) {
            MicroLTBSessionBean sessionBean = data.getSession(i);
            // Ended sessions get no tab, so tab positions can differ from session indices, and
            // sessionIndex keeps the mapping. If session 0 has ended, tabs 0 and 1 map to sessions
            // 1 and 2.
            if (sessionBean == null || sessionBean.isEnd()) {
                continue;
            }

            LTBIndicatorTitleInfo titleInfo = new LTBIndicatorTitleInfo();

            titleInfo.selectedColor = data.getSelectionColorInt();
            titleInfo.title = TimeFormatterUtils.getLTBStartStr(sessionBean.getStartDate());

            titleInfo.sessionIndex = i;

            boolean isStart = sessionBean.isStart();
            boolean isLastStartSelected = (indexOfLastStartSession == i);

            if (!isStart) {
                // Grey summary only for sessions that have not started; started ones keep the
                // default summary color of LTBIndicatorTitleInfo.
                titleInfo.summaryNormalColor = 0xff999999;
            }

            // The latest running session reads "抢购中", earlier started sessions read "已开抢", and
            // sessions not yet started read "即将开抢".
            titleInfo.summary = isStart ? (isLastStartSelected ? "抢购中" : "已开抢") : "即将开抢";

            dataList.add(titleInfo);
        }

        LTBIndicatorNavigator navigator = new LTBIndicatorNavigator(context);
        LTBIndicatorTitleAdapter titleAdapter = new LTBIndicatorTitleAdapter(dataList) {
            @Override
            public void onTitleClick(int position, int sessionIndex) {
                super.onTitleClick(position, sessionIndex);
                // The indicator jumps to the clicked tab with zero scroll offset, and then that
                // tab is marked selected.
                holder.indicator.onPageScrolled(position, 0, 0);
                holder.indicator.onPageSelected(position);

                selectSessionIndex = sessionIndex;
                bindCountDown(holder);
                bindSession(holder);
            }
        };
        navigator.setAdapter(titleAdapter);

        holder.indicator.setNavigator(navigator);
        // findPosition converts the session index into its tab position, because ended sessions
        // are skipped.
        holder.indicator.onPageSelected(titleAdapter.findPosition(selectSessionIndex));
    }

    private void bindCountDown(MicroLTBViewHolder holder) {
        if(data == null) {
            return;
        }

        holder.tvCountDown.setBackgroundColor(data.getCountdownColorInt());

        MicroLTBSessionBean sessionBean = data.getSession(selectSessionIndex);
        if(sessionBean == null) {
            return;
        }

        if (!sessionBean.isStart()) {
            // A session that has not started shows fixed preview text instead of a countdown.
            holder.tvCountDown.setText("好物抢购 提前了解");
        } else {
            // A running session counts down to its end date.
            spanCountdownTime(holder, sessionBean.getEndDate());
        }
    }

    private void spanCountdownTime(MicroLTBViewHolder holder, long countDownTime) {
        TimeFormatterUtils.CountDownInfo countDownInfo = TimeFormatterUtils.spanCountdownTime(countDownTime, false);
        // A null result leaves the previous countdown text in place.
        if (countDownInfo == null) {
            return;
        }

        String hour = StringUtils.notNullToString(countDownInfo.hour);
        String minute = StringUtils.notNullToString(countDownInfo.minute);
        String second = StringUtils.notNullToString(countDownInfo.second);

        holder.tvCountDown.setText(StringUtils.notNullToString("本场剩余 " + hour + ":" + minute + ":" + second));

    }

    private void bindSession(MicroLTBViewHolder holder) {
        if (data == null) {
            return;
        }

        MicroLTBSessionBean sessionBean = data.getSession(selectSessionIndex);
        if(sessionBean == null) {
            return;
        }

        // A new inner adapter is built on every bind; passing this lets its item traces reach
        // recordYieldTrace below.
        MicroLTBSessionRecyclerAdapter adapter = new MicroLTBSessionRecyclerAdapter(context, sessionBean, this);
        adapter.setMicroNodeRecord(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The session is looked up when the span is requested, not when the lookup is
                // created, so it follows later tab changes. One-column items take both spans; all
                // other items take one.
                MicroLTBSessionBean sessionBean = data.getSession(selectSessionIndex);
                return sessionBean != null && sessionBean.isOneColumn(position) ? 2 : 1;
            }
        });
        layoutManager.setScrollEnabled(false);

        holder.rvList.setLayoutManager(layoutManager);
        holder.rvList.setAdapter(adapter);
        // The grid background uses the same countdown color as the countdown bar.
        holder.rvList.setBackgroundColor(data.getCountdownColorInt());
    }

    @Override
    public void onViewAttachedToWindow(MicroLTBViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    private void dataMonitor(final MicroLTBViewHolder holder) {
        // The adapter keeps only one monitor, so the previous monitor is cancelled before a new
        // one starts.
        if(monitor != null) {
            monitor.cancel();
            monitor = null;
        }

        if (data == null || data.isAllEnd()) {
            return;
        }

        monitor = new MicroLTBDataMonitor(data, holder) {
            @Override
            public void onSessionStatusChange(MicroLTBBean data) {
                // On a status change the monitor cancels itself and the row is rebound; that
                // rebind starts a new monitor through dataMonitor.
                if(monitor != null) {
                    monitor.cancel();
                    monitor = null;
                }
                notifyItemRangeChanged(0, MicroLTBAdapter.this.getItemCount());
            }

            @Override
            protected void onTimeTik(MicroLTBViewHolder holder) {
                bindCountDown(holder);
            }
        };
        monitor.start();
    }

    @Override
    public void onViewDetachedFromWindow(MicroLTBViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        try {
            if (monitor != null && holder != null) {
                // Only the monitor driving this exact holder is cancelled; detaching some other
                // holder leaves it running.
                if (monitor.getHolder() != null && holder.equals(monitor.getHolder())) {
                    monitor.cancel();
                    monitor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // With no data or only ended sessions, the row is not created.
        return data == null || data.isAllEnd() ? 0 : 1;
    }

    /**
     * 微页面组件内部商品埋点 position(排序) 生成规则
     */
    @Override
    public void recordYieldTrace(int position, IMicroNodeBean nodeBean) {
        // The trace position encodes the session. Session index 1 and item 3 give (1+1)*100+3 =
        // 203.
        super.recordYieldTrace((selectSessionIndex + 1) * 100 + position, nodeBean);
    }
}
