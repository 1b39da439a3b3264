/*
 * Callbacks through which list rows ask to play or pause an item.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

public interface AudioListExpandListener {
    void startAudio(AudioBean audioBean);

    void pauseAudio(AudioBean audioBean);

}
