/*
 * Toolbar with a baby-info button, a greeting, a search box and a notice button, inflated and
 * wired in the constructor. Its container height follows the offsets passed to setHeight, clamped
 * between 64dp and 92dp. Dropping to 64dp switches to a collapsed state that shows search
 * placeholder text and shrinks the greeting width to zero. Rising above 64dp switches back and
 * widens the greeting to 200dp. isExpand and toolbarHeight carry this state between calls, and the
 * click handlers are static, so other code can call them without an instance.
 */
package com.ralvavan.niangaomama.micropage.component.headbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;

/**
 * 宝宝信息
 * 搜索栏
 * 消息通知
 */
public class MicroToolBar extends Toolbar {

    /**
     * Constructor context, used for the nickname lookup and for loading drawables.
     */
    private Context mContext;

    private TextView tvSearch;

    private LinearLayout llSearchContainer;

    private RelativeLayout rlHeadBarContainer;
    private LinearLayout llSearch;

    private ImageView mIvBaby;

    private ImageView mIvNotice;

    private TextView tvName;

    private TextView tvPoint;

    public MicroToolBar(Context context) {
        this(context, null);
    }

    public MicroToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MicroToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The order is inflate, find views, attach listeners, then fill data; each later step
        // dereferences the views that initView found.
        inflate(context, R.layout.base_micro_scroll_toolbar, this);

        initView();
        initListener();
        initData();
    }

    private void initData() {
        String userNickname = LoginUtils.getUserNickname(mContext);
        // The greeting is set only when a nickname exists; otherwise the text from the layout
        // stays.
        if (!TextUtils.isEmpty(userNickname)) {
            tvName.setText("Hi，" + userNickname);
        }

        showNoticePoint();
    }

    private void initView() {
        tvSearch = findViewById(R.id.tv_base_micro_headbar_search);
        llSearchContainer = findViewById(R.id.ll_base_micro_headbar_search_container);
        rlHeadBarContainer = findViewById(R.id.rl_base_micro_headbar_container);
        llSearch = findViewById(R.id.ll_base_micro_headbar_search);
        mIvBaby = findViewById(R.id.iv_base_micro_headbar_babyinfo);
        mIvNotice = findViewById(R.id.iv_base_micro_headbar_notice);
        tvName = findViewById(R.id.tv_base_micro_headbar_name);
        tvPoint = findViewById(R.id.tv_base_micro_headbar_notice_point);
    }

    private void initListener() {
        mIvBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                microHeadBarClickGoBabyinfo();
            }
        });

        mIvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                microHeadBarClickGoNotice();
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                microHeadBarClickGoSearch();
            }
        });
    }

    /**
     * These handlers use no instance state, which is why they can be static and reused without a
     * toolbar.
     */
    public static void microHeadBarClickGoNotice() {
        ARouterEx.Messages.skipToMessagesCenterActivity().navigation();
    }

    public static void microHeadBarClickGoSearch() {
        // Search is opened with argument 1, whereas both home headers pass 0.
        ARouterEx.Search.skipToSearchPage(1).navigation();
    }

    public static void microHeadBarClickGoBabyinfo() {
        BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
        // Missing baby info, or info without a phase, ends the click silently; the baby-click
        // event is tracked, with the baby's id, only after navigation is started.
        if (babyInfo == null) {
            return;
        }
        if (babyInfo.getPhase() == null) {
            return;
        }

        ARouterEx.Parenting.skipToEditBabyInfoPage(babyInfo).navigation();
        Tracker.MicroPage.babyClick(babyInfo.getBabyId());
    }

    /**
     * Height last applied to the container, starting at the 92dp maximum; while expanded,
     * setHeight skips the relayout when the clamped target equals it.
     */
    int toolbarHeight = ScreenUtils.dp2px(92);

    /**
     * True while the bar is expanded; setHeight flips it at the 64dp boundary.
     */
    boolean isExpand = true;

    private void collapsed() {
        // The collapsed state shows placeholder text in the search box on the rounded search
        // background.
        tvSearch.setText("输入你想搜的一切");
        llSearch.setBackground(mContext.getResources().getDrawable(R.drawable.base_search_bg_17dp));
    }

    private void expand() {
        // The expanded state clears the placeholder and gives the search area a plain white
        // background.
        tvSearch.setText("");
        llSearch.setBackground(mContext.getResources().getDrawable(R.color.base_whiteFFF));
    }

    private void animStart(boolean isExpand) {
        ValueAnimator valueAnimator;
        // The parameter shadows the field: true animates the greeting width from 0 to 200dp and
        // false from 200dp to 0, each over 300ms.
        if (isExpand) {
            valueAnimator = ValueAnimator.ofInt(0, ScreenUtils.dp2px(200));
        } else {
            valueAnimator = ValueAnimator.ofInt(ScreenUtils.dp2px(200), 0);
        }

        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Each frame writes the width into the greeting's layout params and requests
                // layout so the new width takes effect.
                ViewGroup.LayoutParams layoutParams = tvName.getLayoutParams();
                layoutParams.width = currentValue;
                tvName.requestLayout();
            }
        });
        valueAnimator.start();
    }

    private void setToolbarHeight(int toolbarHeight) {
        // Inside this class LayoutParams means Toolbar.LayoutParams, so the cast succeeds only if
        // the container's params are of that type.
        LayoutParams mParams = (LayoutParams) rlHeadBarContainer.getLayoutParams();
        mParams.height = toolbarHeight;
        rlHeadBarContainer.setLayoutParams(mParams);
    }

    int maxHeight = ScreenUtils.dp2px(92);
    int minHeight = ScreenUtils.dp2px(64);

    public void setHeight(int height) {
        // height is an offset added to the 92dp maximum. Zero or any positive value gives 92dp,
        // and values of -28dp or less give 64dp; for example, -10dp gives 82dp.
        int targetHeight = maxHeight + height;

        if (targetHeight >= maxHeight) {
            targetHeight = maxHeight;
        } else if (targetHeight <= minHeight) {
            targetHeight = minHeight;
        }

        // While expanded, heights above 64dp only resize the bar. Reaching exactly 64dp collapses
        // it once, since isExpand becomes false and later calls take the other branch.
        if (isExpand) {
            if (targetHeight > minHeight) { // 大于缩放高度
                if (targetHeight != toolbarHeight) {
                    setToolbarHeight(targetHeight);
                    toolbarHeight = targetHeight;
                }
            } else { //缩放到指定高度
                if (targetHeight == minHeight) {
                    isExpand = false;
                    setToolbarHeight(targetHeight);
                    collapsed();
                    animStart(false);
                    toolbarHeight = targetHeight;
                }
            }
        } else { // 还原高度
            // While collapsed, only a height above 64dp has an effect: it expands the bar, resizes
            // it and widens the greeting again.
            if (targetHeight > minHeight) {
                isExpand = true;
                setToolbarHeight(targetHeight);
                expand();
                animStart(true);
            }
        }
    }

    public void showNoticePoint() {
    }


}
