/*
 * Reports course-play progress to the tracker when a video stops, finishes or is released, using a
 * CommonPlayCourseBean builder supplied by the caller. onVideoPrepare first stores the video id
 * from an Ali auth token into that builder. Every later report reuses the same builder, so the id
 * carries into each one, and each report passes position and duration from the view to
 * trackerVideo.
 */
package com.dorrotor.lib.video.expand;

import android.text.TextUtils;

import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPlayCourseBean;
import com.dorrotor.lib.video.ali.AliVideoToken;

import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.player.IVideoToken;
import dyp.com.library.view.callback.VideoCallbackAdapter;

public class VideoPlayTraker extends VideoCallbackAdapter {

    NicoVideoView videoView;
    CommonPlayCourseBean.Builder builder;

    public VideoPlayTraker(NicoVideoView videoView, CommonPlayCourseBean.Builder builder) {
        this.videoView = videoView;
        this.builder = builder;
    }

    @Override
    public void onVideoPrepare(IVideoToken video) {
        try {
            // Other token types leave the builder's video id as it was; an empty id is ignored
            // too.
            if(video instanceof AliVideoToken.VidAuthenticationToken){
                String videoid = ((AliVideoToken.VidAuthenticationToken) video).getContentId();
                if(!TextUtils.isEmpty(videoid)){
                    builder.videoId(videoid);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoStop(IVideoToken video) {
        if(videoView == null){
            return;
        }
        trackerVideo(false,
                videoView.getCurrentPositionWhenPlaying(),
                videoView.getDuration());
    }

    @Override
    public void onVideoAutoComplete(IVideoToken video) {
        if(videoView == null){
            return;
        }
        // Completion passes the duration as the position, so process is exactly 1.0 and isFinished
        // is true.
        trackerVideo(true,
                videoView.getDuration(),
                videoView.getDuration());
    }

    @Override
    public void onVideoRelease() {
        if(videoView == null){
            return;
        }
        trackerVideo(false,
                videoView.getCurrentPositionWhenPlaying(),
                videoView.getDuration());
    }


    public void trackerVideo(boolean isFinished, long playTime, long videoDuration){
        // A zero or negative duration sends nothing, which avoids a non-finite ratio. With
        // playTime 30000 and duration 120000, process is 0.25 and playtime is 30.0 after dividing
        // by 1000.
        if(videoDuration > 0){
            try{
                builder
                        .isFinished(isFinished)
                        .process(playTime / (videoDuration * 1.0F))
                        .playtime(playTime / 1F / 1000F);
                Tracker.Content.videoPlayCourse(builder.build());
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
