/*
 * Mutable holder for one music track: course id, duration text, cover URL, title, lyric location,
 * relation, content and source ids, and a month phase. Most fields have a getter and a setter, so
 * callers can build or patch a track in place. The frontCoverUrl and sourceId fields have getters
 * only and can't be changed through this class.
 */
package com.dorrotor.base_lib.net.res.learn;

public class LearnMusicBean {
    private long courseId;
    private String duration;
    private String frontCoverUrl;
    private String title;
    private String lyricOss;
    private long relaId;
    private String contentId;
    private long sourceId;
    /**
     * An int with a setter; no range is checked when it is set.
     */
    private int monthPhase;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyricOss() {
        return lyricOss;
    }

    public void setLyricOss(String lyricOss) {
        this.lyricOss = lyricOss;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getMonthPhase() {
        return monthPhase;
    }

    public void setMonthPhase(int monthPhase) {
        this.monthPhase = monthPhase;
    }
}
