/*
 * Reports clicks on the early-learning view shown to buyers by passing a position index and a node
 * bean to the adapter's recordYieldTrace. The home entry takes position 0, and course entries are
 * offset by one from their index.
 */
package com.ralvavan.niangaomama.micropage.component.early_learn.tracker;

import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.early_learn.MicroEarlyLearnAdapter;
import com.ralvavan.niangaomama.widget.learn.EarlyBuyView;

/**
 * description ：早教，你买
 */
public class MicroEarlyBuyViewTracker implements EarlyBuyView.IViewTracker {

    private MicroEarlyLearnAdapter adapter;
    private MicroPageEarlyLearningRes learningRes;

    public MicroEarlyBuyViewTracker(MicroEarlyLearnAdapter adapter, MicroPageEarlyLearningRes learningRes) {
        this.adapter = adapter;
        this.learningRes = learningRes;
    }

    @Override
    public void trackOpenEarlyLearnHomePage() {
        adapter.recordYieldTrace(0, MicroNodeUtil.createLearnHomeNodeBean());
    }

    @Override
    public void trackSkipToLearnCoursePreview() {
        try {
            // The preview slot comes after the home entry, the last subject's courses and one more
            // slot, so with 3 courses it is recorded at 5. A missing subject, course list or
            // preview throws, the exception is only printed, and no trace is recorded.
            int yourLearnedTotalCount = learningRes.getLastSubject().getCourses().size();
            adapter.recordYieldTrace(2 + yourLearnedTotalCount, MicroNodeUtil.createLearnCourseDetailNodeBean(learningRes.getPreview().getSubjectId(), -1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trackSkipToLearnCourseDetail(int index, long subjectId, long courseId) {
        adapter.recordYieldTrace(index + 1, MicroNodeUtil.createLearnCourseDetailNodeBean(subjectId, courseId));
    }

    @Override
    public void trackOpenMoreCourse(int courseCount) {
        adapter.recordYieldTrace(courseCount +1, MicroNodeUtil.createLearnHomeNodeBean());
    }
}
