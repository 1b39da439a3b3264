/*
 * Supplies the rows of one vertical vlayout section listing AudioBean items, and each row's view
 * holder forwards play and pause taps to the listener given at construction. The list, the current
 * audio and the playing flag are set separately, and none of the setters refreshes the view, so
 * the caller must call a notify method afterwards.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

import java.util.List;

public class AudioListExpandAdapter extends DelegateAdapter.Adapter<AudioListExpandVH> {
    private Context                 context;
    private AudioListExpandListener audioListExpandListener;
    private List<AudioBean>         audioList;
    private AudioBean               audioBean;
    private boolean                 isPlaying;

    public AudioListExpandAdapter(Context context, AudioListExpandListener audioListExpandListener) {
        this.context = context;
        this.audioListExpandListener = audioListExpandListener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public AudioListExpandVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ngmm_player_audio_list_expand_player_dialog_item, parent, false);
        return new AudioListExpandVH(view, audioListExpandListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioListExpandVH holder, int position) {
        // Found by equals on every bind. If the current audio is absent the result is -1 and no
        // row is marked, and with duplicates only the first match is marked; e.g. list [A, B, C]
        // with current B marks only position 1.
        int audioBeanIndex = audioList.indexOf(audioBean);
        holder.init(audioList.get(position));
        if (audioBeanIndex == position) {
            //更改播放状态
            if (isPlaying) {
                holder.showPlayingAnim();
            } else {
                holder.stopPlayingAnim();
            }
            holder.showPlaying(true);
        } else {
            holder.showPlaying(false);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(audioList);
    }

    /**
     * Keeps the caller's list reference as it is, and rows read it at bind time.
     */
    public void setAudioList(List<AudioBean> audioList) {
        this.audioList = audioList;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
