/*
 * Describes one video entry: relation id and title, course title, cover and play URLs, content and
 * source ids, duration text, and praise, play and share counts each kept as a long and as a
 * String. The accessors only get and set fields. Its fields match MicroFeedShortVideoBean's plus
 * courseTitle, and unlike that class it keeps the implicit no-argument constructor.
 */
package com.dorrotor.base_lib.net.feedstream.bean.nicosixty;

public class MicroFeedNicoSixtyBean {
    /**
     * relaId is numeric while contentId and sourceId are strings, so these ids cannot be compared
     * without conversion.
     */
    private long relaId;
    private String relaTitle;
    private String courseTitle;
    private String frontCoverUrl;
    private String contentId;
    private String playUrl;
    /**
     * Duration is text; no unit or parsing is applied here.
     */
    private String duration;
    private long praiseNum;
    private long playNum;
    /**
     * Each count has a separate String field that is never derived from its long, so callers must
     * set both, otherwise the unset one stays 0 or null.
     */
    private String praiseNumStr;
    private String playNumStr;
    private String sourceId;
    private String contentName;
    private long shareNum;
    private String shareNumStr;

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public String getRelaTitle() {
        return relaTitle;
    }

    public void setRelaTitle(String relaTitle) {
        this.relaTitle = relaTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public long getPlayNum() {
        return playNum;
    }

    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public String getPraiseNumStr() {
        return praiseNumStr;
    }

    public void setPraiseNumStr(String praiseNumStr) {
        this.praiseNumStr = praiseNumStr;
    }

    public String getPlayNumStr() {
        return playNumStr;
    }

    public void setPlayNumStr(String playNumStr) {
        this.playNumStr = playNumStr;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public long getShareNum() {
        return shareNum;
    }

    public void setShareNum(long shareNum) {
        this.shareNum = shareNum;
    }

    public String getShareNumStr() {
        return shareNumStr;
    }

    public void setShareNumStr(String shareNumStr) {
        this.shareNumStr = shareNumStr;
    }
}
