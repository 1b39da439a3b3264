/*
 * Reports clicks on the early-learning view shown to non-buyers through the adapter's
 * recordYieldTrace, where home is position 0, unlock is 1 and played courses start at 2. It also
 * builds the video play tracker for each course.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn.tracker;

import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.tracker.bean.common.CommonPlayCourseBean;
import com.dorrotor.lib.video.expand.VideoPlayTraker;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnAdapter;
import com.ralvavan.niangaomama.widget.learn.EarlyNotBuyView;

import dyp.com.library.nico.view.NicoVideoView;

/**
 * description ：早教，你未购买
 */
public class MicroEarlyNotBuyViewTracker implements EarlyNotBuyView.IViewTracker {

    private MicroEarlyLearnAdapter adapter;

    public MicroEarlyNotBuyViewTracker(MicroEarlyLearnAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void trackUnlockEarlyLearn() {
        adapter.recordYieldTrace(1, MicroNodeUtil.createLearnBuyNodeBean());
    }

    @Override
    public void trackOpenEarlyLearnHomePage() {
        adapter.recordYieldTrace(0, MicroNodeUtil.createLearnHomeNodeBean());
    }

    @Override
    public void trackPlayCourse(int index, long subjectId, long courseId) {
        // Course positions are shifted by two to follow home and unlock, so the first course
        // (index 0) is recorded at 2.
        adapter.recordYieldTrace(index + 2, MicroNodeUtil.createLearnCourseChangeNodeBean(courseId, subjectId));
    }

    @Override
    public void trackOpenMoreCourse(int courseCount) {
        // With 4 courses the more-courses entry is recorded at 6, right after the last course slot
        // at 5.
        adapter.recordYieldTrace(courseCount + 2, MicroNodeUtil.createLearnHomeNodeBean());
    }

    @Override
    public void trackOpenEarlyCoursePage(long subjectId, long courseId) {
    }

    @Override
    public VideoPlayTraker buildVideoTracker(NicoVideoView videoView, MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean course) {
        // Any exception while reading the course, such as a null course, is printed and null is
        // returned, so callers must handle a missing tracker.
        try {
            CommonPlayCourseBean.Builder commonPlayCourseBuilder = new CommonPlayCourseBean.Builder()
                    .columnName("早教视频")
                    .nativePageName("亲子页")
                    .videoTitle(course.getCourseName());
            return new VideoPlayTraker(videoView, commonPlayCourseBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
