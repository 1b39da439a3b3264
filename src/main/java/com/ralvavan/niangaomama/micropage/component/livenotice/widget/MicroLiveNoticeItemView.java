/*
 * Displays one live entry of the notice strip. It inflates its layout into itself on construction,
 * then setData fills the type tag, title, live-or-time state and host name from the bean and keeps
 * the bean.
 */
package com.ralvavan.niangaomama.micropage.component.livenotice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrotor.base_lib.exposure.view.ExFrameLayout;
import com.dorrotor.base_lib.micropage.MicroLiveBean;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.ralvavan.niangaomama.library.R;

/**
 *
 * 手机直播间跑马灯广告
 */
public class MicroLiveNoticeItemView extends ExFrameLayout {
    public TextView tvType;
    public TextView tvTitle;
    public TextView tvLiving;
    public TextView tvTime;
    public TextView tvPusherName;
    MicroLiveBean liveBean;

    public MicroLiveNoticeItemView(Context context) {
        this(context, null);
    }

    public MicroLiveNoticeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroLiveNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with this view as root, so the children attach to the frame directly and the
     * lookups below find them.
     */
    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.library_micro_layout_live_notice_item, this);

        tvType = findViewById(R.id.tv_live_type);
        tvTitle = findViewById(R.id.tv_live_title);
        tvLiving = findViewById(R.id.tv_living);
        tvTime = findViewById(R.id.tv_live_time);
        tvPusherName = findViewById(R.id.tv_live_pusher_name);
    }

    public void setData(MicroLiveBean liveBean) {
        this.liveBean = liveBean;

        // Mall is checked first, so a bean that is both mall and knowledge gets the mall tag; one
        // that is neither hides the tag.
        if (liveBean.isMall()) {
            tvType.setText("商城");
            tvType.setBackgroundResource(R.drawable.library_micro_live_type_mall);
            tvType.setVisibility(View.VISIBLE);
        } else if (liveBean.isKnowledge()) {
            tvType.setText("学院");
            tvType.setBackgroundResource(R.drawable.library_micro_live_type_knowledge);
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }

        tvTitle.setText(StringUtils.notNullToString(liveBean.getTitle()));

        //是否直播中
        boolean isLiving = liveBean.getLiveStatus() == 2;
        // Exactly one of the live label and the start time shows: status 2 shows the label, and
        // every other status shows the time.
        tvLiving.setVisibility(isLiving ? View.VISIBLE : View.GONE);
        tvTime.setVisibility(isLiving ? View.GONE : View.VISIBLE);

        // The time text is set even when hidden, so it is already correct if a later setData on
        // this view makes it visible.
        tvTime.setText(TimeFormatterUtils.formatChineseMMddHHmm(liveBean.getStartTime()));
        tvPusherName.setText(StringUtils.notNullToString(liveBean.getOwnerString()));
    }
}
