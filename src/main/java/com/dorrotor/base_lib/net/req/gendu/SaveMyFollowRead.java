/*
 * Mutable holder for saving one read-along result: ids for the item, its parent module, course and
 * content, several score fields, an allow flag and a reading type, each with a plain getter and
 * setter. Every field but contentId is primitive and reads 0 until set. No score is computed here;
 * each is stored exactly as the caller passes it.
 */
package com.dorrotor.base_lib.net.req.gendu;

public class SaveMyFollowRead {
    private long categoryId;//父任务模块ID
    private long relaId;//诗文、古诗id（courseId）
    private String contentId;
    private long baseScore;//基础分
    private long linkScore;//连击分
    private long score;//总分
    private long totalScore;//总分
    private int isAllow;
    private int readType;
    private long courseId;

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public void setIsAllow(int isAllow) {
        this.isAllow = isAllow;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public long getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(long baseScore) {
        this.baseScore = baseScore;
    }

    public long getLinkScore() {
        return linkScore;
    }

    public void setLinkScore(long linkScore) {
        this.linkScore = linkScore;
    }

    /**
     * Returns the stored value as given; it is not derived from baseScore and linkScore.
     */
    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Overload taking an int; the value widens to long, so setTotalScore(5) and setTotalScore(5L)
     * store the same 5.
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
