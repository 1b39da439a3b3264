/*
 * Adds a lesson id and title to the course id and title inherited from BaseContent; each is a
 * mutable string that stays null until it is set.
 */
package com.dorrotor.base_lib.tracker.bean.content;

/**
 * Properties of the "viewLessonDetail" event.
 */
public class ViewLessonDetail extends BaseContent {

    private String lesson_id;
    private String lesson_title;

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public void setLesson_title(String lesson_title) {
        this.lesson_title = lesson_title;
    }
}
