/*
 * Shows an audio title and icon that follow whether this row's relation id matches the audio
 * currently loaded in the shared AudioPlayClient. setData stores the id and calls setPlayStyle;
 * while the view is attached, each AudioChangeEvent reruns that same refresh on the main thread.
 * When this audio is current and started, the icon animation loops: each cycle's end callback
 * posts message 1, whose handler calls showPlayingAnim again. Clearing animPlaying and removing
 * message 1 ends the loop.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.exposure.view.ExFrameLayout;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.ralvavan.niangaomama.library.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroCourseAudioTextView extends ExFrameLayout {

    public ImageView ivAudio;
    public TextView tvTitle;
    /**
     * Relation id of this row's audio, kept so event-driven refreshes can compare it again with
     * the player's current audio.
     */
    long relaId;
    /**
     * May be null; every call site checks before invoking it.
     */
    private OnPlayStatusListener onPlayStatusListener;

    public MicroCourseAudioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so every construction path inflates the layout.
        initView();
    }

    public MicroCourseAudioTextView(Context context) {
        this(context, null);
    }

    public MicroCourseAudioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        this.onPlayStatusListener = onPlayStatusListener;
    }

    private void initView() {
        // Inflating with this view as root adds the children straight into this frame layout; the
        // two ids below must exist in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.library_micro_layout_child_care_item, this);
        ivAudio = findViewById(R.id.iv_micro_childcare_audio);
        tvTitle = findViewById(R.id.tv_micro_childcare_title);
    }

    public void setTitle(String title) {
        // A null or empty title leaves whatever text is already shown.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Start and stop are reported on every refresh of the current audio, not only when its state
     * changes, so they can repeat with the same state.
     */
    public interface OnPlayStatusListener {
        void onStartPlay();
        void onStopPlay();
        void onViewDetach();
    }

    public void setPlayStyle(Context context, boolean isCurrentAudio){
        tvTitle.setTextColor(context.getResources().getColor(isCurrentAudio ? R.color.base_FFAC2D : R.color.base_666666));
        ivAudio.setImageResource(isCurrentAudio ? R.drawable.base_micro_childcare_audio_anim : R.drawable.base_micro_parenting_audio_play);
        // Only the current audio asks the player for its status; a current but paused audio gets a
        // fixed icon and onStopPlay.
        if (isCurrentAudio) {
            if (AudioPlayClient.getInstance().getCurrentAudioStatus() == AudioState.OnStart) {
                showPlayingAnim();
                if (onPlayStatusListener != null){
                    onPlayStatusListener.onStartPlay();
                }
            } else {
                stopPlayingAnim();
                if (onPlayStatusListener != null){
                    onPlayStatusListener.onStopPlay();
                }
            }
        } else {
            // Ends the loop: the running cycle's end callback must not post message 1 again.
            animPlaying = false;
            if (handler != null) {
                handler.removeMessages(1);
            }
        }
    }

    /**
     * Created without an explicit Looper, so messages run on the looper of the thread that built
     * the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showPlayingAnim();
            }
        }
    };

    /**
     * Guards the animation loop; the end callback reposts only while this is true.
     */
    private boolean animPlaying;

    public void showPlayingAnim() {
        animPlaying = true;
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_micro_childcare_audio_anim,
                ivAudio, new Runnable() {
                    @Override
                    public void run() {


                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // Going through the handler instead of calling showPlayingAnim directly
                        // lets removeMessages cancel a restart that is already queued.
                        if (handler != null && animPlaying) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                });

    }

    public void stopPlayingAnim(){
        animPlaying = false;
        if (handler != null) {
            handler.removeMessages(1);
        }
        // Replaces the animated image with a fixed drawable.
        ivAudio.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.base_micro_childcare_audio_img1));
    }

    public void setData(String title, long relaId){
        // Stored before the refresh so that later audio events compare against this id.
        this.relaId = relaId;
        setTitle(StringUtils.notNullToString(title));
        setPlayStyle(getContext(), isPlayCurrentAudio(relaId));
    }

    boolean isPlayCurrentAudio(long relationId){
        AudioBean currentAudioBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        // With nothing loaded in the player the result is false, so the row shows its not-current
        // style.
        return currentAudioBean != null && relationId == currentAudioBean.getRelationId();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so only attached views receive audio
        // events.
        EventBusX.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusX.unregister(this);
        if (onPlayStatusListener != null){
            onPlayStatusListener.onViewDetach();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAudioChange(AudioChangeEvent audioChangeEvent) {
        setPlayStyle(getContext(), isPlayCurrentAudio(relaId));
    }


}
