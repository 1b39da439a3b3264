/*
 * A speed picker panel. setBeans replaces the bean list and rebuilds the container with one
 * inflated AudioSpeedSelectItem per bean, relaying each row's click to this view's item listener.
 * A separate cancel view reports to the cancel listener. Both listeners are read when a click
 * happens, so they may be set before or after setBeans. setBeans relies on the container found in
 * onFinishInflate, so it must only be called after inflation.
 */
package com.dorrotor.lib.audioplayer.widget.playing.speedselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.lib.audioplayer.R;

import java.util.List;

public class AudioSpeedSelectView extends LinearLayout implements View.OnClickListener {

    private LinearLayout mContainer;
    private TextView mCancelView;

    private List<AudioPlaySpeedItemBean> mBeans;

    private OnItemClickListener mOnItemClickListener;
    private OnCancelClickListener mOnCancelClickListener;

    private LayoutInflater mLayoutInflater;

    public AudioSpeedSelectView(Context context) {
        this(context, null);
    }

    public AudioSpeedSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioSpeedSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflater is kept so that bindViews can build a fresh row for each bean.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {

        mContainer = (LinearLayout) findViewById(R.id.content_audio_playing_speed_item_container);
        mCancelView = (TextView) findViewById(R.id.content_audio_playing_speed_cancel);

        // Only the cancel view is wired here; item rows get their click relay individually in
        // bindViews.
        mCancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.content_audio_playing_speed_cancel) {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onCancelClick();
            }
        }
    }

    public void setBeans(List<AudioPlaySpeedItemBean> beans) {
        mBeans = beans;
        bindViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        mOnCancelClickListener = listener;
    }

    private void bindViews() {

        // Old rows are cleared first, so a null or empty list leaves an empty container instead of
        // stale items.
        mContainer.removeAllViews();

        if (mBeans == null || mBeans.size() < 1) {
            return;
        }

        for (AudioPlaySpeedItemBean bean : mBeans) {
            // Inflating against the container without attaching returns the row root itself. The
            // cast requires that root to be an AudioSpeedSelectItem, and its onFinishInflate has
            // already run, so setItemBean is safe to call next.
            AudioSpeedSelectItem view = (AudioSpeedSelectItem) mLayoutInflater.inflate(R.layout.ngmm_player_audio_playing_speed_select_item, mContainer, false);
            view.setItemBean(bean);
            view.setOnItemClickListener(new AudioSpeedSelectItem.OnItemClickListener() {
                @Override
                public void onItemClick(AudioPlaySpeedItemBean itemBean) {
                    // The field is read at click time, so a listener replaced after binding still
                    // receives clicks from existing rows.
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(itemBean);
                    }
                }
            });
            // Each row fills the container's width and is as tall as its content.
            mContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnItemClickListener {
        void onItemClick(AudioPlaySpeedItemBean itemBean);
    }
}
