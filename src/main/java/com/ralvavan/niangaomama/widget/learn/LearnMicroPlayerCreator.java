/*
 * Configures an Aliyun video player for one early-learning course. The constructor fills a
 * play-auth request and a tracking builder from the subject and course, and the overridden hooks
 * later use them to fetch a playback token and to report analytics.
 */
package com.ralvavan.niangaomama.widget.learn;

import com.dorrotor.base_lib.model.LearnModel;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean;
import com.dorrotor.lib.video.ali.AliVideoPlayerCreator;
import com.dorrotor.lib.video.ali.AliVideoToken;

import io.reactivex.Observable;

public class LearnMicroPlayerCreator extends AliVideoPlayerCreator {
    private CommonGetPlayAuthReq req = new CommonGetPlayAuthReq();

    private EducationTrackerBean.Builder builder;

    public LearnMicroPlayerCreator(MicroPageEarlyLearningRes.LastSubjectBean subjectBean, MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean courseBean) {
        req.setSubjectId(subjectBean.getSubjectId());
        req.setCourseId(courseBean.getCourseId());
        // Purchase state decides every trial-related value. An isBuy of 1 gives "early_new_course"
        // and onTrail 0, while any other value, such as 0, gives "early_trail_course" and onTrail
        // 1.
        req.setCourseSymbol(subjectBean.getIsBuy() == 1 ? "early_new_course" : "early_trail_course");
        req.setBizType(3);
        req.setOnTrail(subjectBean.getIsBuy() == 1 ? 0 : 1);
        builder = new EducationTrackerBean.Builder()
                .setCourse_form(VideoAudioTrackBean.COURSE_FORM_VIDEO)
                .setBusiness(VideoAudioTrackBean.BUSINESS_LEARN)
                .setColumn_title(subjectBean.getSubjectName())
                .setColumn_id(subjectBean.getSubjectId() + "")
                .setKnowledge_point_id(courseBean.getCourseId() + "")
                .setKnowledge_point_title(courseBean.getCourseName())
                .setKnowledge_point_property(subjectBean.getIsBuy() == 1 ? "正式" : "试看");
        // These fields are static, so they describe whichever creator was constructed last, not
        // necessarily the one now playing.
        VideoAudioTrackBean.title = courseBean.getCourseName();
        VideoAudioTrackBean.businessType = VideoAudioTrackBean.BUSINESS_LEARN;
    }

    @Override
    public Observable<? extends AliVideoToken> createAliPlayToken() {
        // Each call sends a new play-auth request with the same req and turns the response's play
        // auth and content id into a vid-based token.
        return LearnModel.newInstance().getSourcePlayAuth(req).map(res -> new AliVideoToken.VidAuthenticationToken(res.getPlayAuth(), res.getContentId()));
    }

    @Override
    public EducationTrackerBean.Builder getEducationVideoTrackerBean() {
        return builder;
    }
}
