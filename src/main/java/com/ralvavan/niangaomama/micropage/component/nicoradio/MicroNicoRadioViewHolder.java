/*
 * Holds the radio card's four views: the play-all button, the cover that the adapter rotates while
 * audio plays, the fixed first entry, and the switcher for the remaining entries.
 */
package com.ralvavan.niangaomama.micropage.component.nicoradio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.ExCourseAudioTextView;
import com.ralvavan.niangaomama.micropage.component.childcare.widget.RollingViewSwitcher;

import de.hdodenhof.circleimageview.CircleImageView;

class MicroNicoRadioViewHolder extends RecyclerView.ViewHolder {

    public View playAll;
    public CircleImageView ivCover;
    public ExCourseAudioTextView audiotext;
    public RollingViewSwitcher viewSwitcher;

    public MicroNicoRadioViewHolder(View itemView) {
        super(itemView);
        playAll = itemView.findViewById(R.id.tv_play_all);
        ivCover = itemView.findViewById(R.id.iv_cover);
        audiotext = itemView.findViewById(R.id.view_audiotext_0);
        viewSwitcher = itemView.findViewById(R.id.rolling_switcher);
    }
}
