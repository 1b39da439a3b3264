/*
 * Supplies one fixed row to a vlayout DelegateAdapter. It inflates the audio playing item and
 * places it with a linear layout helper, so the row's content comes from that layout and
 * AudioPlayViewHolder.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audioplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.lib.audioplayer.R;

public class AudioPlayAdapter extends DelegateAdapter.Adapter<AudioPlayViewHolder> {
    private Context mContext;

    public AudioPlayAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public AudioPlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ngmm_player_audio_playing_view_item, parent, false);
        return new AudioPlayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioPlayViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row is always present, whereas the audio text row depends on its url being set.
        return 1;
    }
}
