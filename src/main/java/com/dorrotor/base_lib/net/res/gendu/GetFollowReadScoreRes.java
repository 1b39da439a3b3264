/*
 * Holds a follow-read score result: ids for the record, course and category, a read type, score
 * parts, a total and a level. In the sample, baseScore 70 plus linkScore 20 equals score 90 out of
 * totalScore 100. The class computes none of this and stores each value as sent.
 */
package com.dorrotor.base_lib.net.res.gendu;

public class GetFollowReadScoreRes {

    /**
     * relaId : 54646464
     * courseId : 564655444
     * categoryId : 54646664
     * readType : 1
     * baseScore : 70
     * linkScore : 20
     * score : 90
     * totalScore : 100
     */

    private long relaId;
    /**
     * Course and category ids are longs, so values past int range fit.
     */
    private long courseId;
    private long categoryId;
    /**
     * An int code whose meanings are not defined in this class; the sample uses 1.
     */
    private int readType;
    /**
     * All score parts are longs, and nothing here checks that they add up or stay within
     * totalScore.
     */
    private long baseScore;
    private long linkScore;
    private long score;
    private long totalScore;
    /**
     * Not in the sample above; stays 0 if never set.
     */
    private int scoreLevel;

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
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

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * Lists every field except scoreLevel.
     */
    @Override
    public String toString() {
        return "GetFollowReadScoreRes{" +
                "relaId=" + relaId +
                ", courseId=" + courseId +
                ", categoryId=" + categoryId +
                ", readType=" + readType +
                ", baseScore=" + baseScore +
                ", linkScore=" + linkScore +
                ", score=" + score +
                ", totalScore=" + totalScore +
                '}';
    }
}
