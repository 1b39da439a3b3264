/*
 * Provides the play-auth token and education tracking builder for an ask-detail video keyed by a
 * content id and a lore id. The constructor fills the tracking builder as formal, with empty
 * column fields and the lore id as knowledge point id, and sets the global VideoAudioTrackBean
 * title and business type. createAliPlayToken fetches play auth with both ids and wraps it with
 * the stored content id.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class EarlyQuestionPlayerCreator extends AliVideoPlayerCreator {

    String contentId;
    Long loreId;
    private EducationTrackerBean.Builder builder;


    public EarlyQuestionPlayerCreator(String contentId,Long loreId,String title) {
        this.contentId = contentId;
        this.loreId = loreId;
        // loreId is a boxed Long, so a null value becomes the text "null" in the knowledge point
        // id instead of throwing.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_LEARN_ASK)
                .setColumn_title("")
                .setColumn_id("")
                .setKnowledge_point_id(loreId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property("正式");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_LEARN_ASK;
    }


    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        // Both ids go to the request as stored; nothing here checks them for null.
        return KnowledgeContentModel.newInstance().getAskDetailPlayAuth(contentId,loreId)
                .map(new Function<CommonGetPlayAuthRes, AliVideoToken.VidAuthenticationToken>() {
                    @Override
                    public AliVideoToken.VidAuthenticationToken apply(CommonGetPlayAuthRes res) throws Exception {
                        return new AliVideoToken.VidAuthenticationToken(res.getPlayAuth(), contentId);
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }
}
