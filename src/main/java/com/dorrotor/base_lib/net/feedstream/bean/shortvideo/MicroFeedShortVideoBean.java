/*
 * Describes one short video with the same fields as MicroFeedNicoSixtyBean minus courseTitle:
 * relation id and title, cover and play URLs, content and source ids, duration text, and praise,
 * play and share counts in long and String form. Accessors only read or write fields.
 */
package com.dorrotor.base_lib.net.feedstream.bean.shortvideo;

public class MicroFeedShortVideoBean {
    private long relaId;
    private String relaTitle;
    private String frontCoverUrl;
    private String contentId;
    private String playUrl;
    /**
     * Kept as text; nothing here parses it or fixes its unit.
     */
    private String duration;
    private long praiseNum;
    private long playNum;
    /**
     * praiseNumStr and playNumStr are not computed from praiseNum and playNum, so a caller that
     * sets only the long leaves the text null.
     */
    private String praiseNumStr;
    private String playNumStr;
    private String sourceId;
    private String contentName;
    private long shareNum;
    private String shareNumStr;

    /**
     * The only declared constructor, so no no-argument form exists and every instance starts with
     * a caller-chosen relaId; all other fields begin as null or 0 until their setters run, and
     * setRelaId can still replace the id later.
     */
    public MicroFeedShortVideoBean(long relaId) {
        this.relaId = relaId;
    }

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
