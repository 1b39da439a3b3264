/*
 * Holds the detail of one content node as plain fields with getters and setters: ids, a business
 * type code, title, cover, body text, view and like counts, audio and video links with their
 * durations, and the viewer's like and collect flags. No method computes or checks anything; the
 * only logic is toString, which joins every field into one line. Fields left unset keep Java
 * defaults, so strings are null, numbers 0 and flags false.
 */
package com.dorrotor.base_lib.net.res.parent_channel;

public class NodeDetailRes {

    /**
     * The node is keyed by a long here, while detailId below is a String, so the two ids cannot be
     * compared without a conversion.
     */
    private long nodeId;

    /**
     * An int code whose values are not defined in this class, so 0 also stands for a field that
     * was never set.
     */
    private int bizType;

    //上架时间
    private long onSaleTime;

    //文章标题
    private String title;

    //文章封面图
    private String frontCover;

    //文章正文
    private String introduction;

    private String detailId;

    //浏览量
    private String pageviewNum;

    //点赞量
    private String praiseNum;

    //音频URL
    private String childRearingAudio;

    //视频URL
    private String childRearingVideo;

    //true-已点赞，false-未点赞
    private boolean isPraised;

    //true-已收藏，false-未收藏
    private boolean isCollect;

    /**
     * The duration is kept as a String, so whatever format arrives passes through unchanged;
     * nothing here parses or checks it.
     */
    private String childRearingAudioDuration;

    /**
     * Same String form as the audio duration, paired with the video URL field.
     */
    private String childRearingVideoDuration;

    private String subTitle;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public long getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(long onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * View and like counts are Strings, not numbers, so changing them (for example raising the
     * like count after a like) needs parsing and re-formatting by the caller.
     */
    public String getPageviewNum() {
        return pageviewNum;
    }

    public void setPageviewNum(String pageviewNum) {
        this.pageviewNum = pageviewNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getChildRearingAudio() {
        return childRearingAudio;
    }

    public void setChildRearingAudio(String childRearingAudio) {
        this.childRearingAudio = childRearingAudio;
    }

    public String getChildRearingVideo() {
        return childRearingVideo;
    }

    public void setChildRearingVideo(String childRearingVideo) {
        this.childRearingVideo = childRearingVideo;
    }

    /**
     * The boolean accessors drop the "is" prefix on the setter side: isPraised() reads the field
     * and setPraised(true) writes it, and the collect flag follows the same pattern.
     */
    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getChildRearingAudioDuration() {
        return childRearingAudioDuration;
    }

    public void setChildRearingAudioDuration(String childRearingAudioDuration) {
        this.childRearingAudioDuration = childRearingAudioDuration;
    }

    public String getChildRearingVideoDuration() {
        return childRearingVideoDuration;
    }

    public void setChildRearingVideoDuration(String childRearingVideoDuration) {
        this.childRearingVideoDuration = childRearingVideoDuration;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and flags are not, so a null title
        // prints as title='null'; the body text is printed in full, so the output grows with the
        // article's length.
        return "NodeDetailRes{" +
                "nodeId=" + nodeId +
                ", bizType=" + bizType +
                ", onSaleTime=" + onSaleTime +
                ", title='" + title + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", introduction='" + introduction + '\'' +
                ", detailId='" + detailId + '\'' +
                ", pageviewNum='" + pageviewNum + '\'' +
                ", praiseNum='" + praiseNum + '\'' +
                ", childRearingAudio='" + childRearingAudio + '\'' +
                ", childRearingVideo='" + childRearingVideo + '\'' +
                ", isPraised=" + isPraised +
                ", isCollect=" + isCollect +
                ", childRearingAudioDuration='" + childRearingAudioDuration + '\'' +
                ", childRearingVideoDuration='" + childRearingVideoDuration + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
