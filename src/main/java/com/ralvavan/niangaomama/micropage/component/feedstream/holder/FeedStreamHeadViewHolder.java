/*
 * Binds the feed header: a greeting line, a shadow view sized to the greeting text, and either an
 * add-baby entry or a recommendation tip. The add-baby click handler is subscribed once in the
 * constructor. It reads the adapter field that bindView sets, so a click before the first bind
 * skips the click record. The greeting is the user's nickname when one is present; otherwise it is
 * a time-of-day phrase from formatGreetingTip.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FeedStreamHeadViewHolder extends BaseFeedStreamViewHolder {
    private EmojiconTextView tvGreeting;
    private View shadow;

    private EmojiconTextView tvBottomTip;
    private View llAddBaby;
    private MicroFeedStreamAdapter adapter;

    public FeedStreamHeadViewHolder(View itemView) {
        super(itemView);
        tvGreeting = itemView.findViewById(R.id.tv_greeting);
        tvBottomTip = itemView.findViewById(R.id.tv_bottom_tip);
        shadow = itemView.findViewById(R.id.shadow);

        llAddBaby = itemView.findViewById(R.id.ll_add_baby);
        // throttleFirst drops any further tap within one second of a handled one, so a double tap
        // opens the add-baby page only once. Each handled tap sends an element-click event,
        // records the click at index 0, then navigates.
        RxView.clicks(llAddBaby).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object o) -> {
            //公共埋点-app元素点击-添加宝宝信息_feed流
            Tracker.App.appElementClick(new CommonAppElementClickBean.Builder()
                    .elementName("添加宝宝信息_feed流")
                    .pageName("APP首页")
                    .pageTitle("APP首页"));

            if (adapter != null) {
                adapter.recordExViewClick(0, llAddBaby);
            }

            ARouterEx.Login.skipToGuestAddBaby().navigation();
        });
    }

    @Override
    public void bindView(FeedStreamDataBean dataBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int position) {
        this.adapter = adapter;
        if (!TextUtils.isEmpty(dataBean.getNickName())) {
            tvGreeting.setText(dataBean.getNickName());
        } else {
            long systemTime = System.currentTimeMillis();
            tvGreeting.setText(formatGreetingTip(systemTime));
        }

        // The width is set only while the shadow has no measured width, which is the case before
        // its first layout, and it takes the drawn width of the greeting text. Later binds with a
        // different greeting keep the earlier width.
        if (shadow.getWidth() == 0) {
            shadow.getLayoutParams().width = (int) tvGreeting.getPaint().measureText(tvGreeting.getText().toString());
        }

        //打开,但是没有宝宝时显示添加宝宝信息,否则显示(个性化推荐)
        BabyInfo first = BaseApplication.getShareInfo().getBabyInfo().getValue();
        // The add-baby entry shows only when guest mode is open and no baby info is set. Otherwise
        // the tip shows with the baby's name, or a fixed default word when the name is empty.
        boolean isShowAddBaby = GuestEngine.INSTANCE.isOpenGuest() && first == null;

        // Exposure for the add-baby view is initialised at index 0, the same index the click
        // handler records.
        if (isShowAddBaby) {
            //初始化埋点数据
            adapter.initExposure(0, MicroNodeUtil.createAddBabyTipsBean(), llAddBaby);

            llAddBaby.setVisibility(View.VISIBLE);
            tvBottomTip.setVisibility(View.GONE);
        } else {
            llAddBaby.setVisibility(View.GONE);

            tvBottomTip.setVisibility(View.VISIBLE);
            tvBottomTip.setText(String.format(itemView.getContext().getString(R.string.library_feed_stream_default_recommend_tip),
                    TextUtils.isEmpty(dataBean.getBabyName()) ? "宝宝" : dataBean.getBabyName()));
        }
    }

    /**
     * The hour comes from the time formatted as two-digit HH text in the default time zone; 14:30
     * gives 14, which falls in the 12-18 branch. Hours 5-11 get their own string. Hours 19-23 and
     * 0-4 share the evening string. A failure returns a generic greeting.
     */
    private String formatGreetingTip(long time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
            String timeStr = format.format(new Date(time));
            long hour = Long.parseLong(timeStr);
            if (5 <= hour && hour < 12) return "上午好";
            if (12 <= hour && hour < 19) return "下午好";
            if (19 <= hour) return "晚上好";
            return "晚上好";
        } catch (Exception e) {
            e.printStackTrace();
            return "你好";
        }
    }
}
