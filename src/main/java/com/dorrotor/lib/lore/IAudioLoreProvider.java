/*
 * Defines the contract for turning a lore page url into an observable stream of audio playlists.
 */
package com.dorrotor.lib.lore;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

import io.reactivex.Observable;

public interface IAudioLoreProvider {
    Observable<AudioListBean> getAudioPlayListBean(String url);
}
