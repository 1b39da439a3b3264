/*
 * A single row of the speed picker, built from an inflated layout. Once inflation finishes, it
 * looks up its label and state icon. setItemBean then fills them from a bean, and a click on the
 * row passes that bean to the registered listener. setItemBean must run after inflation, because
 * the child views are only found in onFinishInflate; calling it earlier would dereference null
 * views.
 */
package com.dorrotor.lib.audioplayer.widget.playing.speedselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.lib.audioplayer.R;

public class AudioSpeedSelectItem extends FrameLayout implements View.OnClickListener {

    private TextView mSpeedText;
    private ImageView mSpeedSelectState;

    private AudioPlaySpeedItemBean mItemBean;

    private OnItemClickListener mOnItemClickListener;

    public AudioSpeedSelectItem(Context context) {
        this(context,null);
    }

    public AudioSpeedSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public AudioSpeedSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after the layout is inflated, so they are looked up here rather
        // than in a constructor.
        initView();
    }

    private void initView() {

        mSpeedText = (TextView) findViewById(R.id.content_audio_playing_speed_select_item_speed);
        mSpeedSelectState = (ImageView) findViewById(R.id.content_audio_playing_speed_select_item_state);

        // The row itself is the click target, so a tap anywhere on it, not just on the text,
        // reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are forwarded only when this view carries that id, so the root of the item layout
        // must declare it; otherwise every tap is dropped silently.
        if(v.getId() == R.id.content_audio_playing_speed_select_item){
            if(mOnItemClickListener != null){
                // If setItemBean was never called, the listener receives null.
                mOnItemClickListener.onItemClick(mItemBean);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItemBean(AudioPlaySpeedItemBean audioPlaySpeedItemBean) {

        mItemBean = audioPlaySpeedItemBean;

        mSpeedText.setText(audioPlaySpeedItemBean.getItemNotice());

        // A selected bean shows the state icon. Others use GONE, so the icon takes no space in the
        // row.
        if (audioPlaySpeedItemBean.isSelected()) {
            mSpeedSelectState.setVisibility(VISIBLE);
        } else {
            mSpeedSelectState.setVisibility(GONE);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(AudioPlaySpeedItemBean itemBean);
    }
}
