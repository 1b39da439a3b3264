/*
 * Wraps the inflated audio playing item view for AudioPlayAdapter and runs initView once per
 * holder.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audioplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AudioPlayViewHolder extends RecyclerView.ViewHolder {
    public AudioPlayViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {

    }
}
