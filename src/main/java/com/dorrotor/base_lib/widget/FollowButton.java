/*
 * A follow toggle built from an inflated layout. It shows one of three follow states and sends
 * taps on its container to a single listener. setFollowStatus stores the status and restyles the
 * container's selected state, label, icon and text colour. isFollow reads back the stored status.
 * The view never changes its own status, so the listener's owner must call setFollowStatus after
 * handling a click.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;

public class FollowButton extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout llFollowContainer;
    private ImageView ivFollowIcon;
    private TextView tvFollowDesc;

    /**
     * Last value passed to setFollowStatus. It starts at 0, so isFollow is false until a status is
     * set. Values other than 0, 1 and 2 are stored but change no view.
     */
    private int followStatus;

    private OnFollowListener onFollowListener;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run first, because initListener registers on the container that inflation
        // looks up.
        initView();
        initListener();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly inside this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.base_widget_follow_button, this);
        llFollowContainer = (LinearLayout) findViewById(R.id.ll_follow_container);
        ivFollowIcon = (ImageView) findViewById(R.id.iv_follow_icon);
        tvFollowDesc = (TextView) findViewById(R.id.tv_follow_desc);
    }


    private void initListener() {
        llFollowContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (onFollowListener == null) {
            return;
        }

        if (v.getId() == R.id.ll_follow_container) {
            onFollowListener.click();
        }
    }


    /**
     * 设置关注状态
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        // Status 1 selects the container, shows the followed label, hides the icon and uses grey
        // text.
        if (followStatus == 1) {
            llFollowContainer.setSelected(true);
            tvFollowDesc.setText("已关注");
            ivFollowIcon.setVisibility(GONE);
            tvFollowDesc.setTextColor(ContextCompat.getColor(context, R.color.base_black999));
        } else if (followStatus == 0) {
            llFollowContainer.setSelected(false);
            tvFollowDesc.setText("关注");
            ivFollowIcon.setImageResource(R.drawable.base_follow_icon);
            ivFollowIcon.setVisibility(VISIBLE);
            tvFollowDesc.setTextColor(ContextCompat.getColor(context, R.color.base_whiteFFF));

        } else if (followStatus == 2) {
            llFollowContainer.setSelected(true);
            tvFollowDesc.setText("关注");
            ivFollowIcon.setVisibility(VISIBLE);
            ivFollowIcon.setImageResource(R.drawable.base_follow_icon_each);
            tvFollowDesc.setTextColor(ContextCompat.getColor(context, R.color.base_black999));
        }
    }

    public void setOnFollowListener(OnFollowListener onFollowListener) {
        this.onFollowListener = onFollowListener;
    }


    public interface OnFollowListener {
        void click();
    }

    /**
     * Every status except 0 counts as following. For example, 2 returns true, and so does 7,
     * although setFollowStatus(7) leaves the views unchanged.
     */
    public boolean isFollow() {
        return followStatus != 0;
    }
}
