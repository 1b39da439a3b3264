/*
 * Builds play-auth tokens and tracking data for a knowledge content video identified by one
 * content id. Construction fills an education tracking builder from the given column, knowledge
 * point and business values. It also overwrites the global VideoAudioTrackBean title and business
 * type, so the most recently constructed creator decides those shared values. createAliPlayToken
 * requests play auth for the id and wraps the result.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ContentPlayerCreator extends AliVideoPlayerCreator {

    private String contentId;
    private EducationTrackerBean.Builder builder;


    public ContentPlayerCreator(String contentId) {
        // Short form: empty column and knowledge fields, marked formal, with the knowledge
        // business type.
        this("", "", "", "", true, VideoAudioTrackBean.BUSINESS_KNOWLEDGE,contentId);
    }


    public ContentPlayerCreator(String columnId, String columnTitle, String knowledgePointId, String title, boolean isFormal, String BUSINESS,String contentId) {
        this.contentId = contentId;
        // isFormal picks the first property literal when true and the second when false.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(BUSINESS)
                .setColumn_title(columnTitle)
                .setColumn_id(columnId)
                .setKnowledge_point_id(knowledgePointId)
                .setKnowledge_point_title(title)
                .setKnowledge_point_property(isFormal ? "正式" : "试看");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = BUSINESS;
    }

    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        return KnowledgeContentModel.newInstance().getPlayAuth(contentId)
                .map(new Function<PlayAuthBean, AliVideoToken.VidAuthenticationToken>() {
                    @Override
                    public AliVideoToken.VidAuthenticationToken apply(PlayAuthBean playAuthBean) throws Exception {
                        // The token's content id is the one this creator was built with, not one
                        // read from the response.
                        return new AliVideoToken.VidAuthenticationToken(playAuthBean.getPlayAuth(), contentId);
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }

}
