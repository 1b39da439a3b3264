/*
 * Base bean for the tracking fields shared by micro page components: page id, data id, component
 * type, test id and status, floor index and tracker alias. Subclasses inherit these protected
 * fields directly. Every accessor is a plain getter or setter with no checks, so an unset long or
 * int reads as 0 and an unset string as null.
 */
package com.dorrotor.base_lib.micropage;

public class BaseMicroComponentBean {

    /**
     * 事件追踪 所需参数
     */
    protected long microPageId;
    protected String type;
    protected String testId;
    protected String testStatus;
    /**
     * Held apart from microPageId so that a component's own data record and the page containing it
     * are tracked separately.
     */
    protected long microPageDataId;
    protected String _t;
    /**
     * 在ABTest中的第几层楼
     */
    protected int trackFloorIndex;

    /**
     * Stays null until set, since no default is assigned.
     */
    protected String trackerAlias;

    public String getTrackerAlias() {
        return trackerAlias;
    }

    public void setTrackerAlias(String trackerAlias) {
        this.trackerAlias = trackerAlias;
    }

    /**
     * Defaults to 0 when the setter is never called.
     */
    public int getTrackFloorIndex() {
        return trackFloorIndex;
    }

    public void setTrackFloorIndex(int trackFloorIndex) {
        this.trackFloorIndex = trackFloorIndex;
    }

    public long getMicroPageDataId() {
        return microPageDataId;
    }

    public void setMicroPageDataId(long microPageDataId) {
        this.microPageDataId = microPageDataId;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String s) {
        _t = s;
    }

    public long getMicroPageId() {
        return microPageId;
    }

    public void setMicroPageId(long microPageId) {
        this.microPageId = microPageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
}
