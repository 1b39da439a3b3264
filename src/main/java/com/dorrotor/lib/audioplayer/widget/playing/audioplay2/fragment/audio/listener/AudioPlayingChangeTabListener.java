/*
 * Callbacks from the audio playing pages to their host: tab switches with positions, page count
 * and user origin, plus title, comment count and banner updates.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.listener;

import com.dorrotor.base_lib.net.res.banner.AudioPlayBannerBean;

public interface AudioPlayingChangeTabListener {
    void onTabChange(int newPosition, int oldPosition,int fragmentSize,boolean isUserChange);

    void onShowCourseTitle(String showCourseTitle);

    void onShowCommentAmount(int commentAmount);

    void setShowAudioDescBanner(AudioPlayBannerBean.ImageBean bannerBean);
}
