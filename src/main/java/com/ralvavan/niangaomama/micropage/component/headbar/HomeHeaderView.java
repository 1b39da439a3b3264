/*
 * Home-page top bar with a search box and a message button, inflated from a layout in the
 * constructor. A click on the search box opens the search page and records a search-entrance
 * event. A click on the message button first tells an optional outside listener, then hands the
 * tracking and the jump to the message center to GuestEngine. The host page calls changeColorState
 * as the page scrolls, to switch between a transparent look and a white look, and calls
 * showNoticePoint to pass an unread count to the message view.
 */
package com.ralvavan.niangaomama.micropage.component.headbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.widget.MessageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.datatrace.FeedStreamDataTraceHelper;

public class HomeHeaderView extends LinearLayout implements View.OnClickListener {

    private LinearLayout headerSearchRoot;
    private MessageView messageView;

    //视图区域外 -- 点击事件回调
    private OnClickOutListener onClickOutListener = null;


    /**
     * Chains to the three-argument constructor, so the layout is inflated and listeners are set
     * exactly once whichever constructor the framework calls.
     */
    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the lookups below find the search box and the message
        // view as its children.
        inflate(context, R.layout.base_home_header_toolbar, this);

        headerSearchRoot = findViewById(R.id.header_search_root);
        TextView headerSearchHint = findViewById(R.id.header_search_hint);
        messageView = findViewById(R.id.message_view);

        // Listeners are attached only after both views are looked up, because initListener
        // dereferences them.
        initListener();
        //搜索框
        SharePreferenceUtils.setSearchHintTips(headerSearchHint, 0);
    }


    private void initListener() {
        headerSearchRoot.setOnClickListener(this);
        messageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_search_root) {
            ARouterEx.Search.skipToSearchPage(0).navigation();
            FeedStreamDataTraceHelper.getInstance().trackSearchEntrance();
        } else if (id == R.id.message_view) {// 消息中心
            // The host is notified before and outside the GuestEngine call, so its callback does
            // not depend on what pretreatmentMethod does with the action.
            if (onClickOutListener != null) {
                onClickOutListener.onMessageClick();
            }
            // Tracking and navigation are both passed in as the action, so they run only when
            // GuestEngine runs that action.
            GuestEngine.INSTANCE.pretreatmentMethod(3,
                    () -> {
                        try {
                            CommonAppElementClickBean.Builder builder = new CommonAppElementClickBean.Builder();
                            builder.pageName("APP首页")
                                    .pageTitle("APP首页")
                                    .elementName("顶部消息按钮");
                            Tracker.App.appElementClick(builder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ARouterEx.Messages.skipToMessagesCenterActivity().navigation();
                    },
                    true,
                    null);
        }
    }


    /**
     * 变更 - 样式
     * @param isAtTop  是否在顶部
     */
    public void changeColorState(boolean isAtTop) {
        // Away from the top, the bar gets a white background and a matching search-box drawable;
        // at the top it turns transparent.
        if (!isAtTop) {// 非顶部
            messageView.setMessageViewStyle(true);
            headerSearchRoot.setBackgroundResource(R.drawable.base_search_bg_17dp_f6f8fb);
            setBackgroundColor(ContextCompat.getColor(BaseApplication.appContext, R.color.base_whiteFFF));
        } else {// 顶部
            messageView.setMessageViewStyle(false);
            headerSearchRoot.setBackgroundResource(R.drawable.base_search_bg_17dp_ffffff);
            setBackgroundColor(ContextCompat.getColor(BaseApplication.appContext, R.color.base_transparent));
        }
    }


    public void showNoticePoint(int count) {
        // The count goes to MessageView unchanged; how zero or large counts are drawn is decided
        // there.
        messageView.setMessageCount(count);
    }


    public void setOnClickOutListener(OnClickOutListener onClickOutListener) {
        this.onClickOutListener = onClickOutListener;
    }


    /**
     * 点击事件接口
     */
    public interface OnClickOutListener {

        /** 点击消息接口 */
        void onMessageClick();
    }
}
