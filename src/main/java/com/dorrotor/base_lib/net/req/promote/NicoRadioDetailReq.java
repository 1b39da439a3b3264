/*
 * A plain holder for two ids and a course symbol. Its only constructor takes the two ids, so every
 * instance starts with courseSymbol already filled.
 */
package com.dorrotor.base_lib.net.req.promote;

public class NicoRadioDetailReq {

    private Long relaId;
    private Long sourceId;
    private String courseSymbol;

    public NicoRadioDetailReq(Long relaId, Long sourceId) {
        // courseSymbol is set to this fixed literal, not taken from an argument. A caller that
        // needs another symbol must call setCourseSymbol after construction.
        this.courseSymbol = "mom_radio_station";
        this.relaId = relaId;
        this.sourceId = sourceId;
    }

    public Long getRelaId() {
        return relaId;
    }

    public void setRelaId(Long relaId) {
        this.relaId = relaId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getCourseSymbol() {
        return courseSymbol;
    }

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }
}
