/*
 * Provides a play-auth token for a video keyed by a content id and a lore id, with no education
 * tracking: getEducationVideoTrackerBean returns null and no global tracking fields are set.
 * Setters can change both ids, and createAliPlayToken reads them each time it is called, so one
 * creator can be pointed at another video and reused.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class Nico60PlayerCreator extends AliVideoPlayerCreator {

    String contentId;
    Long loreId;

    public Nico60PlayerCreator(String contentId, Long loreId, String title) {
        this.contentId = contentId;
        this.loreId = loreId;
    }


    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        return KnowledgeContentModel.newInstance().getNico60PlayAuth(contentId,loreId)
                .map(new Function<CommonGetPlayAuthRes, AliVideoToken.VidAuthenticationToken>() {
                    @Override
                    public AliVideoToken.VidAuthenticationToken apply(CommonGetPlayAuthRes res) throws Exception {
                        // contentId is read when the response is mapped, so a setContentId call
                        // made before the response arrives changes the token's id.
                        return new AliVideoToken.VidAuthenticationToken(res.getPlayAuth(), contentId);
                    }
                });
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return null;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setLoreId(Long loreId) {
        this.loreId = loreId;
    }
}
