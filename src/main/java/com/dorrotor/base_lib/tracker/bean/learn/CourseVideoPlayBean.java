/*
 * Holds how much of a course video was played and which course property applies; only the playing
 * time is numeric.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of the course video play event; time in seconds.
 */
public class CourseVideoPlayBean {

    /**
     * A long that defaults to 0, so an unset time reads as zero seconds.
     */
    private long video_playing_time;
    /**
     * A free-form string; no format is parsed or checked.
     */
    private String video_playing_process;
    private String course_property;

    public long getVideo_playing_time() {
        return video_playing_time;
    }

    public void setVideo_playing_time(long video_playing_time) {
        this.video_playing_time = video_playing_time;
    }

    public String getVideo_playing_process() {
        return video_playing_process;
    }

    public void setVideo_playing_process(String video_playing_process) {
        this.video_playing_process = video_playing_process;
    }

    public String getCourse_property() {
        return course_property;
    }

    public void setCourse_property(String course_property) {
        this.course_property = course_property;
    }
}
