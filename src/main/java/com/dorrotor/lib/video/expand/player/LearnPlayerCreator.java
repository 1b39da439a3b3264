/*
 * Provides the play-auth token and tracking builder for a learning course addressed by a subject
 * id and a course id. The subject id doubles as the tracked column id and the course id as the
 * knowledge point id. The constructor also overwrites the global VideoAudioTrackBean title and
 * business type. createAliPlayToken requests source play auth for the pair.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.model.LearnModel;
import com.dorrotor.base_lib.net.res.learn.LearnCoursePlayAuthority;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class LearnPlayerCreator extends AliVideoPlayerCreator {
    String subjectId;
    String courseId;
    private EducationTrackerBean.Builder builder;


    public LearnPlayerCreator(String subjectId,String columnTitle,String courseId, String title,boolean isFormal) {
        this.subjectId = subjectId;
        this.courseId = courseId;
        // Concatenating with an empty string turns a null subject id into the text "null" instead
        // of throwing, and the same holds for courseId.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_LEARN)
                .setColumn_title(columnTitle)
                .setColumn_id(subjectId + "")
                .setKnowledge_point_id(courseId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property(isFormal?"正式":"试看");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_LEARN;
    }


    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        return LearnModel.newInstance().getSourcePlayAuth(subjectId,courseId)
                .map(new Function<LearnCoursePlayAuthority, AliVideoToken>() {
                    @Override
                    public AliVideoToken apply(LearnCoursePlayAuthority learnCoursePlayAuthority) throws Exception {
                        // Both the play auth and the content id are taken from the response rather
                        // than from the stored ids.
                        return new AliVideoToken.VidAuthenticationToken(learnCoursePlayAuthority.getPlayAuth(), learnCoursePlayAuthority.getContentId());
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }
}
