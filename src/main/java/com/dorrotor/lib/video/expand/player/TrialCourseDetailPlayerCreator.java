/*
 * Supplies the Ali player with a play token for a trial course video and carries the education
 * tracking builder for that course. The constructor fills the builder from the course and column
 * ids and writes the static VideoAudioTrackBean title and business type, which LogTrackerServer
 * reads when it logs video events. createAliPlayToken asks LearnModel for play auth for subjectId
 * and courseId and maps the reply to a VidAuthenticationToken.
 */
package com.dorrotor.lib.video.expand.player;

import android.util.Log;

import com.dorrotor.base_lib.model.LearnModel;
import com.dorrotor.base_lib.net.res.learn.TrialCourseVideoRes;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TrialCourseDetailPlayerCreator extends AliVideoPlayerCreator {
    /**
     * Both ids are kept for createAliPlayToken, which passes them to the trialVideo request.
     */
    long subjectId;
    long courseId;

    public TrialCourseDetailPlayerCreator(long subjectId, String columnTitle, long courseId,
                                          String title, boolean isFormal) {
        this.subjectId = subjectId;
        this.courseId = courseId;
        // The ids become strings through + "", so a subjectId of 12 is stored as "12"; the
        // knowledge point property is one of two fixed labels chosen by isFormal.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_LEARN)
                .setColumn_title(columnTitle)
                .setColumn_id(subjectId + "")
                .setKnowledge_point_id(courseId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property(isFormal ? "正式" : "试看");

        // These static fields are shared by every creator, so the values from the last creator
        // constructed are what LogTrackerServer.track puts on each video log.
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_LEARN;
        Log.i("qcl0906", "TrialCourseDetailPlayerCreator");
    }

    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        Log.i("qcl0906", "TrialCourseDetailPlayerCreator～createAliPlayToken");
        // The request runs only when the returned Observable is subscribed; contentId from the
        // reply becomes the video id that LogTrackerServer reports for this token.
        return LearnModel.newInstance()
                .trialVideo(subjectId,courseId)
                .map(new Function<TrialCourseVideoRes, AliVideoToken>() {
                    @Override
                    public AliVideoToken apply(TrialCourseVideoRes res) {
                        return new AliVideoToken.VidAuthenticationToken(res.getPlayAuth(), res.getContentId());
                    }
                });
    }

    private EducationTrackerBean.Builder builder;

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        // Returns the same builder instance on every call, so any values set on it later are seen
        // by all holders.
        return builder;
    }
}
