/*
 * Provides the play-auth token and tracking builder for a math video keyed by a content id, a
 * course id and a relation id. The constructor uses the relation id as the tracked knowledge point
 * id, leaves the column fields empty and marks the video formal or trial. It also overwrites the
 * global VideoAudioTrackBean title and business type. createAliPlayToken calls the static
 * MathModel request with all three ids and wraps the result.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.model.MathModel;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MathPlayerCreator extends AliVideoPlayerCreator {
    private long courseId;
    private long relaId;
    private String contentId;
    private EducationTrackerBean.Builder builder;

    public MathPlayerCreator(String contentId,String title, long courseId, long relaId, boolean isFormal) {
        this.contentId = contentId;
        this.courseId = courseId;
        this.relaId = relaId;
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_MATH)
                .setColumn_title("")
                .setColumn_id("")
                .setKnowledge_point_id(relaId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property(isFormal ? "正式" : "试看");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_MATH;
    }


    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        LoginUtils.getUserId(BaseApplication.appContext);
        // The request also gets the stored content id, yet the token's content id is taken from
        // the response record, so the two can differ if the server returns another id.
        return MathModel.getSourcePlayAuth(contentId,courseId,relaId)
                .map(new Function<CommonGetPlayAuthRes, AliVideoToken.VidAuthenticationToken>() {
                    @Override
                    public AliVideoToken.VidAuthenticationToken apply(CommonGetPlayAuthRes record) throws Exception {
                        return new AliVideoToken.VidAuthenticationToken(record.getPlayAuth(), record.getContentId());
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }

}
