/*
 * A header bar, a RelativeLayout that inflates its own layout, with back, share, title, a
 * distribution tag and a subscribe button. One onClick is registered on all three buttons and
 * dispatches by view id to an IFreeCourseToolBarListener. Scroll drives expand, intermediate and
 * collapse: the subscribe button is hidden when expanded, fades in with the title past the halfway
 * point, and is fully shown when collapsed. updateSubscribe and setSubscribeStyle change its text,
 * selected state and look.
 */
package com.dorrotor.base_lib.widget.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.widget.CollapsingToolbarLayoutState;

public class FreeCourseToolBarV2 extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout rlBack;

    private RelativeLayout rlShare;
    private IFreeCourseToolBarListener mToolBarListener;
    private TextView tvTitle;
    private TextView tvSubscribe;

    /**
     * This is null at first, so the first expand or collapse applies. Intermediate resets it on
     * each call.
     */
    private CollapsingToolbarLayoutState state;
    private View tvDistTag;

    public FreeCourseToolBarV2(Context context) {
        this(context, null);
    }

    public FreeCourseToolBarV2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FreeCourseToolBarV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.base_content_parenting_toolbar_new, this);
        rlBack = contentView.findViewById(R.id.back_container);
        tvTitle = contentView.findViewById(R.id.tv_titleBar_title);
        tvSubscribe = contentView.findViewById(R.id.tv_titleBar_subscribe);
        rlShare = contentView.findViewById(R.id.share_container);
        tvDistTag = contentView.findViewById(R.id.base_distribution_tag_text);

        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        tvSubscribe.setOnClickListener(this);
    }

    /**
     * Dispatch by id covers the three views registered in initView. With no listener set, clicks
     * do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_container) {//返回
            if (mToolBarListener != null) {
                mToolBarListener.back();
            }
        } else if (view.getId() == R.id.share_container) {//分享
            if (mToolBarListener != null) {
                mToolBarListener.share();
            }
        } else if (view.getId() == R.id.tv_titleBar_subscribe) {//订阅
            if (mToolBarListener != null) {
                mToolBarListener.subscribe();
            }
        }
    }

    public void setToolBarListener(IFreeCourseToolBarListener listener) {
        this.mToolBarListener = listener;
    }

    public void setTitle(String name) {
        tvTitle.setText(name);
    }

    public void expand() {
        if (state != CollapsingToolbarLayoutState.EXPANDED) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_00_222222));
            tvSubscribe.setVisibility(GONE);
            state = CollapsingToolbarLayoutState.EXPANDED;
        }
    }

    public void collapse() {
        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
            tvSubscribe.setVisibility(VISIBLE);
            // Resets the alpha that intermediate may have left below 1.
            tvSubscribe.setAlpha(1f);
            state = CollapsingToolbarLayoutState.COLLAPSED;
        }
    }

    /**
     * The subscribe button shares the title's ratio. For completeStart 400 and scroll 300, delta
     * 0.5 gives the title alpha 127 and the button alpha 0.5. At or below the integer half, both
     * views are hidden.
     */
    public void intermediate(int mListMaxScrollY, int completeStart) {
        //超过一半后标题按比例渐显
        if (mListMaxScrollY > completeStart / 2) {
            //比例 = (当前值 - 一半)/一半
            double deltaValue = (mListMaxScrollY - completeStart / 2d) / (completeStart / 2d);
            int argb = Color.argb((int) (255 * deltaValue), 0, 0, 0);

            tvTitle.setVisibility(VISIBLE);
            tvTitle.setTextColor(argb);

            tvSubscribe.setVisibility(VISIBLE);
            tvSubscribe.setAlpha((float) deltaValue);//控制透明度
        } else {
            tvTitle.setVisibility(GONE);
            tvSubscribe.setVisibility(GONE);
        }
        state = CollapsingToolbarLayoutState.INTERNEDIATE;
    }

    /**
     * Each flag hides its container and false shows it again.
     */
    public void hideStyle(boolean hideBack, boolean hideShare) {
        rlBack.setVisibility(hideBack ? View.GONE : View.VISIBLE);
        rlShare.setVisibility(hideShare ? View.GONE : View.VISIBLE);
    }

    public void showDistTag(boolean isShow) {
        if (isShow) {
            tvDistTag.setVisibility(View.VISIBLE);
        } else {
            tvDistTag.setVisibility(View.GONE);
        }
    }

    /**
     * 订阅样式切换
     *
     * @param textColor 字体颜色
     * @param bgRes     背景资源
     */
    public void setSubscribeStyle(int textColor, int bgRes) {
        // textColor is a colour resource id, resolved as a ColorStateList through the application
        // context. It may therefore be a selector that reacts to the selected state that
        // updateSubscribe sets.
        ColorStateList colorStateList = BaseApplication.appContext.getResources().getColorStateList(textColor);
        tvSubscribe.setTextColor(colorStateList);
        tvSubscribe.setBackgroundResource(bgRes);
    }

    public void updateSubscribe(boolean isSubscribe) {
        // Also sets the selected state, so state-list text colours and backgrounds can tell
        // subscribed from not subscribed.
        tvSubscribe.setText(isSubscribe ? "已订阅" : "免费订阅");
        tvSubscribe.setSelected(isSubscribe);
    }
}
