/*
 * Mutable holder for one read-along score report: the ids of the item and its parent module, the
 * reading type, the tempo counts and combo, and the course id, all primitives read and written
 * through plain accessors.
 */
package com.dorrotor.base_lib.net.req.gendu;

public class GetFollowReadScoreReq {
    private long relaId;//诗文、古诗id
    private long categoryId;//父任务模块ID
    private int readType;//跟读分类 0-跟读古诗 1-跟读文章
    private long totalTempo;//总拍子(总分)
    private long correctTempo;//正确拍子(单次得分)
    private int combo;//连击效果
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

    public int getReadType() {
        return readType;
    }

    /**
     * Takes any int; the code does not limit it to the two values named on the field.
     */
    public void setReadType(int readType) {
        this.readType = readType;
    }

    /**
     * Each primitive field reads 0 until its setter runs, so an unset total tempo and an unset
     * correct tempo both report 0.
     */
    public long getTotalTempo() {
        return totalTempo;
    }

    public void setTotalTempo(long totalTempo) {
        this.totalTempo = totalTempo;
    }

    public long getCorrectTempo() {
        return correctTempo;
    }

    public void setCorrectTempo(long correctTempo) {
        this.correctTempo = correctTempo;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
