/*
 * Binds one audio row of a RecyclerView list. init fills the title, play progress and duration
 * from an AudioBean. A click anywhere on the row hands the bound bean to the listener's
 * startAudio. showPlaying switches the stop and play icons and the title colour. showPlayingAnim
 * and stopPlayingAnim run a looping frame animation on the play icon: while animPlaying is true,
 * the second callback given to MyAnimationDrawable posts message 1, and the Handler answers it by
 * starting the animation again.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

import io.reactivex.functions.Consumer;

public class AudioListExpandVH extends RecyclerView.ViewHolder {

    private ImageView ivStop;
    private ImageView ivPlay;
    private TextView tvTitle;
    private ImageView ivMore;
    private TextView tvTime;
    private TextView tvPrecent;

    /**
     * The bean from the latest init call. The click handler reads this field when the click
     * happens, so it sends whatever row data is bound at that moment, or null if the row is
     * clicked before any init.
     */
    private AudioBean audioBean;
    private AudioListExpandListener audioListExpandListener;

    public AudioListExpandVH(View itemView, AudioListExpandListener audioListExpandListener) {
        super(itemView);
        this.audioListExpandListener = audioListExpandListener;
        initView();
        initListener();
    }

    private void initView() {
        ivStop = itemView.findViewById(R.id.iv_content_audio_list_expand_stop);
        ivPlay = itemView.findViewById(R.id.iv_content_audio_list_expand_play);
        tvTitle = itemView.findViewById(R.id.tv_content_audio_list_expand_title);
        ivMore = itemView.findViewById(R.id.iv_content_audio_list_expand_more);
        tvTime = itemView.findViewById(R.id.tv_content_audio_list_expand_time);
        tvPrecent = itemView.findViewById(R.id.tv_content_audio_list_expand_playprecent);
    }

    private void initListener() {
        // Subscribed once, in the constructor, and kept for the life of the holder. The empty
        // error consumer swallows stream errors instead of passing them to RxJava's global error
        // handler.
        RxView.clicks(itemView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (audioListExpandListener != null) {
                    audioListExpandListener.startAudio(audioBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void init(AudioBean audioBean) {
        this.audioBean = audioBean;

        tvTitle.setText(audioBean.getCourseTitle());
        // The more icon is hidden on every bind, although showPlaying still toggles its selected
        // state.
        ivMore.setVisibility(View.GONE);
        setTvPrecent(audioBean);
        setTvTime(audioBean);
    }

    public void setTvTime(AudioBean audioBean) {
        // A null duration hides the time label entirely; otherwise the formatted duration follows
        // a fixed label prefix.
        if(audioBean.getDuration() != null){
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("时长 " + TimeFormatterUtils.convertToXDXHMMSS(audioBean.getDuration()));
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    public void setTvPrecent(AudioBean audioBean) {
        // Progress shows only for knowledge or free-knowledge audio with a positive play percent,
        // treated as a fraction where 1 means finished.
        if((audioBean.isKnowledge() || audioBean.isFreeKnowledge()) && audioBean.getPlayPercent() > 0F) {
            tvPrecent.setVisibility(View.VISIBLE);
            if(audioBean.getPlayPercent() < 1F) {
                // Example: 0.456 becomes 45 and shows as 45%. 0.004 truncates to 0 and is raised
                // to 1, so a started play never reads 0%. The upper clamp keeps any value below 1
                // from showing 100%.
                int playPercent = (int) (audioBean.getPlayPercent() * 100);
                if(playPercent >= 100){
                    playPercent = 99;
                }else if(playPercent <= 0){
                    playPercent = 1;
                }
                tvPrecent.setText("已播" + playPercent + "%");
            } else {
                tvPrecent.setText("已播完");
            }
        } else {
            tvPrecent.setVisibility(View.GONE);
        }
    }

    /**
     * In the playing state the play image shows and the title takes the highlight colour. In the
     * other state the stop image shows and the title takes the dark colour.
     */
    public void showPlaying(boolean isPlaying) {
        if(isPlaying) {
            ivStop.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.base_FFAC2D));
            ivMore.setSelected(true);
        } else {
            ivStop.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.base_222222));
            ivMore.setSelected(false);
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * holder, so showPlayingAnim reruns on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                showPlayingAnim();
            }
        }
    };

    /**
     * Keeps the animation loop alive. It is set by showPlayingAnim and cleared by stopPlayingAnim,
     * and it is checked before each replay is posted.
     */
    private boolean animPlaying;

    /**
     * Each call plays the drawable animation once on ivPlay. The replay is scheduled through
     * message 1, not by calling this method directly.
     */
    public void showPlayingAnim() {
        animPlaying = true;
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.ngmm_player_audio_red_anim, ivPlay, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                if(handler != null && animPlaying){
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Clearing the playing flag and dropping any queued message 1 ends the loop. The image is then
     * reset to the first frame.
     */
    public void stopPlayingAnim() {
        animPlaying = false;
        if(handler != null){
            handler.removeMessages(1);
        }
        ivPlay.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ngmm_player_audio_red_anim1));
    }
}
