/*
 * Provides the play-auth token and tracking builder for an evaluation course identified only by a
 * numeric course id. The constructor records the course id as knowledge point id and marks the
 * video formal or trial from isFormal. It also overwrites the global VideoAudioTrackBean title and
 * business type. createAliPlayToken asks LearnModel for the evaluation play data of that course.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.model.LearnModel;
import com.dorrotor.base_lib.net.res.evalucation.EvaluationPlayBean;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class EvaluationPlayerCreator extends AliVideoPlayerCreator {
    long courseId;
    private EducationTrackerBean.Builder builder;

    public EvaluationPlayerCreator(String columnId,String columnTitle,long courseId, String title,boolean isFormal) {
        this.courseId = courseId;
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_LEARN)
                .setColumn_title(columnTitle)
                .setColumn_id(columnId)
                .setKnowledge_point_id(courseId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property(isFormal?"正式":"试看");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_LEARN;
    }


    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        return LearnModel.newInstance().evaluationplay(courseId)
                .map(new Function<EvaluationPlayBean, AliVideoToken>() {
                    @Override
                    public AliVideoToken apply(EvaluationPlayBean evaluationPlayBean) throws Exception {
                        // Both the play auth and the content id come from the response, so the
                        // token names whatever video the server returns for the course.
                        return new AliVideoToken.VidAuthenticationToken(evaluationPlayBean.getPlayAuth(), evaluationPlayBean.getContentId());
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }
}
