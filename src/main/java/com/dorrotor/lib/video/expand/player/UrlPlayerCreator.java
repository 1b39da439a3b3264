/*
 * Wraps a plain URL as the Ali player's play token and carries education tracking data from the
 * caller. The one-argument constructor delegates with empty ids and titles and the knowledge
 * business type. The five-argument form fixes the column id to an empty string, and the
 * six-argument form takes it from the caller. Each constructor fills the builder and overwrites
 * the static VideoAudioTrackBean title with the URL and its business type, which LogTrackerServer
 * reads for video logs. createAliPlayToken emits a single UrlToken, and LogTrackerServer then
 * reports the URL itself as the video id.
 */
package com.dorrotor.lib.video.expand.player;

import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class UrlPlayerCreator extends AliVideoPlayerCreator {

    /**
     * Read by createAliPlayToken each time it is called.
     */
    String url;

    public UrlPlayerCreator(String url) {
        // Only the URL is known here, so column title, ids and knowledge point title are all empty
        // strings.
        this(url, "", "", VideoAudioTrackBean.BUSINESS_KNOWLEDGE, "");
    }

    public UrlPlayerCreator(String url, String knowledgePointId, String knowledgePointTitle,
                            String business, String columnTitle) {
        this.url = url;
        // The knowledge point property is always the same label here, unlike
        // TrialCourseDetailPlayerCreator, which picks it from isFormal.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(business)
                .setColumn_title(columnTitle)
                .setColumn_id("")
                .setKnowledge_point_id(knowledgePointId)
                .setKnowledge_point_title(knowledgePointTitle)
                .setKnowledge_point_property("正式");
        // The logged title is the URL, not knowledgePointTitle, and it replaces whatever an
        // earlier creator stored.
        VideoAudioTrackBean.title = url;
        VideoAudioTrackBean.businessType = business;
    }

    public UrlPlayerCreator(String url, String knowledgePointId, String knowledgePointTitle,
                            String business, String columnTitle, String columnId) {
        this.url = url;
        // Same as the five-argument constructor except that the column id comes from the caller.
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(business)
                .setColumn_title(columnTitle)
                .setColumn_id(columnId)
                .setKnowledge_point_id(knowledgePointId)
                .setKnowledge_point_title(knowledgePointTitle)
                .setKnowledge_point_property("正式");
        VideoAudioTrackBean.title = url;
        VideoAudioTrackBean.businessType = business;
    }
    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        // Observable.just emits the current url once per subscription with no network call, and
        // map wraps it in a UrlToken.
        return Observable.just(url)
                .map(new Function<String, AliVideoToken>() {
                    @Override
                    public AliVideoToken apply(String url) throws Exception {
                        return new AliVideoToken.UrlToken(url);
                    }
                });
    }

    private EducationTrackerBean.Builder builder;

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        // Returns the one builder made in the constructor.
        return builder;
    }

}
