/*
 * Holds the fields of a trial course detail as plain mutable state. Each field has one getter and
 * one setter that read or write it directly, with no validation, conversion or derived values.
 * Unset numeric fields read as 0 and unset strings as null.
 */
package com.dorrotor.base_lib.net.res.learn;

public class TrialCourseDetailRes {

    private int identity;

    private int isBuy; //是否购买课程(0:未购买 1:已购买)

    /**
     * Ids are held as long, so values beyond the int range are kept intact.
     */
    private long courseId;

    private long actualSubjectId;

    private String courseName;

    private int phase;

    private String frontCover;

    private int containsVideo;//是否含视频：0 不含 1含

    private String detail;

    private int signLogNum;

    private String shareImage;

    private long subjectId;

    private String subjectName;

    private int phaseMonth;

    /**
     * Returns the raw int flag rather than a boolean, so values other than the documented 0 and 1
     * pass through unchanged.
     */
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getActualSubjectId() {
        return actualSubjectId;
    }

    public void setActualSubjectId(long actualSubjectId) {
        this.actualSubjectId = actualSubjectId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    /**
     * Like the purchase flag, this is the raw int code; a freshly built object reads 0 here, the
     * same as a course without video.
     */
    public int getContainsVideo() {
        return containsVideo;
    }

    public void setContainsVideo(int containsVideo) {
        this.containsVideo = containsVideo;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getSignLogNum() {
        return signLogNum;
    }

    public void setSignLogNum(int signLogNum) {
        this.signLogNum = signLogNum;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getPhaseMonth() {
        return phaseMonth;
    }

    public void setPhaseMonth(int phaseMonth) {
        this.phaseMonth = phaseMonth;
    }
}
