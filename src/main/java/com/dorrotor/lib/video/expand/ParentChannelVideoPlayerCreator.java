/*
 * Supplies an Ali player with a play-auth token for one parent-channel content id, plus the
 * education tracking builder for that video. A single shared instance is reused: newInstance
 * rebuilds the static tracking builder, overwrites the global VideoAudioTrackBean title and
 * business type, and points the instance at the new content id. createAliPlayToken then requests
 * play auth with the current content id and the fixed bizType. getEducationVideoTrackerBean
 * returns whichever builder the latest newInstance call built.
 */
package com.dorrotor.lib.video.expand;

import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ParentChannelVideoPlayerCreator extends AliVideoPlayerCreator {

    private static ParentChannelVideoPlayerCreator creator;
    private static EducationTrackerBean.Builder builder;
    /**
     * Fixed business type sent with every play-auth request; nothing in the class changes it.
     */
    private int bizType = 100;
    private String contentId;

    private ParentChannelVideoPlayerCreator(String contentId) {
        this.contentId = contentId;
    }


    public static ParentChannelVideoPlayerCreator newInstance(String contentId, String title, long knowledgePointId) {
        // knowledgePointId becomes text by concatenation, so 42 is stored as "42".
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean. COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_PARENT_CHANNEL)
                .setColumn_title("")
                .setColumn_id("")
                .setKnowledge_point_id(knowledgePointId + "")
                .setKnowledge_point_title(title)
                .setKnowledge_point_property("正式");
        VideoAudioTrackBean.title = title;
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_PARENT_CHANNEL;
        // Double-checked locking. Every call sets contentId on the single instance, along with
        // the tracking fields.
        if(creator == null){
            synchronized (ParentChannelVideoPlayerCreator.class){
                if(creator == null){
                    creator = new ParentChannelVideoPlayerCreator(contentId);
                }
            }
        }
        creator.contentId = contentId;
        return creator;
    }

    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        return KnowledgeContentModel.newInstance().getPlayAuth(contentId,null,bizType,null)
                .map(new Function<PlayAuthBean, AliVideoToken.VidAuthenticationToken>() {
                    @Override
                    public AliVideoToken.VidAuthenticationToken apply(PlayAuthBean playAuthBean) throws Exception {
                        // contentId is read when the response is mapped, so a newInstance call
                        // made before the response arrives changes the id put in the token.
                        return new AliVideoToken.VidAuthenticationToken(playAuthBean.getPlayAuth(), contentId);
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }
}
