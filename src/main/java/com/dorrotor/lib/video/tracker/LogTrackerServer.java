/*
 * Implements the player's LogTracker by turning video and audio events, clicks and education
 * progress into beans sent through Tracker.Video. The video id comes from the token: the URL for a
 * UrlToken, the content id for a VidAuthenticationToken, and an empty string otherwise. Video logs
 * take their title and business type from the static VideoAudioTrackBean fields that the player
 * creators set, while audio logs get them as arguments. trackEducationSetKey must run before
 * trackEducationInfo, because it stores the builder and stamps its play key time, and
 * trackEducationInfo reports only while a builder is held.
 */
package com.dorrotor.lib.video.tracker;

import android.text.TextUtils;

import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.video.AudioLogBean;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoElementClick;
import com.dorrotor.base_lib.tracker.bean.video.VideoLogBean;
import com.dorrotor.lib.video.ali.AliVideoToken;

import dyp.com.library.player.IVideoToken;
import dyp.com.library.utils.log.LogTracker;

/**
 * 埋点
 */
public class LogTrackerServer implements LogTracker {

    public static String tag = "LogTrackerServer";
    /**
     * Set only by trackEducationSetKey and reused by every later trackEducationInfo call.
     */
    private EducationTrackerBean.Builder builder;

    @Override
    public void track(IVideoToken iVideoToken, String event, TrackAssistBean trackAssistBean) {
        // Skips only when both token and event are missing; a null token with an event still logs
        // with an empty id.
        if (null == iVideoToken && TextUtils.isEmpty(event)) {
            return;
        }
        String id = "";
        // instanceof is false for null, so a null or non-Ali token leaves the id empty.
        if (iVideoToken instanceof AliVideoToken) {
            if (iVideoToken instanceof AliVideoToken.UrlToken) {
                id = ((AliVideoToken.UrlToken) iVideoToken).getUrl();
            } else if (iVideoToken instanceof AliVideoToken.VidAuthenticationToken) {
                id = ((AliVideoToken.VidAuthenticationToken) iVideoToken).getContentId();
            }
        }
        VideoLogBean videoLogBean = new VideoLogBean();
        videoLogBean.setStatusName(event);
        videoLogBean.setVideoId(id);
        // Without assist data the description, speed, time and resolution stay unset.
        if (null != trackAssistBean) {
            videoLogBean.setStatusDesc(trackAssistBean.trackDesc);
            videoLogBean.setNetworkSpeed(trackAssistBean.bandwidth);
            videoLogBean.setRealTime(trackAssistBean.time);
            videoLogBean.setResolutionRatio(trackAssistBean.resolutionRatio);
        }
        // These come from static fields, so they reflect the most recently built creator, not this
        // token.
        videoLogBean.setVideoTitle(VideoAudioTrackBean.title);
        videoLogBean.setBusinessType(VideoAudioTrackBean.businessType);

        Tracker.Video.track(videoLogBean);
    }


    @Override
    public void track(String id, String event, TrackAssistBean trackAssistBean, String audioTitle, String businessType) {
        // Same rule as the video track: skipped only when both id and event are empty.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(event)) {
            return;
        }
        AudioLogBean audioLogBean = new AudioLogBean();
        audioLogBean.setStatusName(event);
        audioLogBean.setAudioId(id);
        // Audio beans carry no resolution ratio.
        if (null != trackAssistBean) {
            audioLogBean.setStatusDesc(trackAssistBean.trackDesc);
            audioLogBean.setNetworkSpeed(trackAssistBean.bandwidth);
            audioLogBean.setRealTime(trackAssistBean.time);
        }
        audioLogBean.setAudioTitle(audioTitle);
        audioLogBean.setBusinessType(businessType);
        Tracker.Video.trackAudio(audioLogBean);
    }

    @Override
    public void trackLog(String trackId) {
        // A null or empty trackId is ignored.
        if (TextUtils.isEmpty(trackId)) {
            return;
        }
        Tracker.Video.trackLog(trackId);
    }

    @Override
    public void click(IVideoToken iVideoToken, ClickAssistBean clickAssistBean) {
        // Without click details nothing is reported, even when a token is given.
        if (null == clickAssistBean) {
            return;
        }
        String id = "";
        if (null != iVideoToken && iVideoToken instanceof AliVideoToken) {
            if (iVideoToken instanceof AliVideoToken.UrlToken) {
                id = ((AliVideoToken.UrlToken) iVideoToken).getUrl();
            } else if (iVideoToken instanceof AliVideoToken.VidAuthenticationToken) {
                id = ((AliVideoToken.VidAuthenticationToken) iVideoToken).getContentId();
            }
        }
        VideoElementClick videoElementClick = new VideoElementClick();
        videoElementClick.setElementName(clickAssistBean.elementName);
        videoElementClick.setPageName(clickAssistBean.pageName);
        videoElementClick.setPageTitle(clickAssistBean.pageTitle);
        // With no id the video id is left unset rather than set to an empty string.
        if (!TextUtils.isEmpty(id)) {
            videoElementClick.setVideoId(id);
        }
        Tracker.Video.trackElementClick(videoElementClick);
    }

    @Override
    public void trackEducationSetKey(Object object) {
        // Any other object type is ignored, and the builder stored before stays in place.
        if (object instanceof EducationTrackerBean.Builder) {
            builder = (EducationTrackerBean.Builder) object;
            // Stamps the play key time when the builder is received.
            builder.setPlaykey_time();
        }
    }

    @Override
    public void trackEducationInfo(int playPeriod, int totalPeriod, String speedNum) {
        // Calls before any builder is set are dropped; afterwards each call overwrites the same
        // builder and sends it again, so play periods 30 then 60 send it twice, the second time
        // with 60.
        if (null != builder) {
            builder.setPlay_period(playPeriod).setTotal_period(totalPeriod)
                    .setSpeed_num(speedNum);
            Tracker.Video.trackEducation(builder);
        }
    }

}
