/*
 * A course-level playlist with header fields and a list of AudioBean items, Serializable and
 * Parcelable so it can be passed between components or processes. writeToParcel and the Parcel
 * constructor share one field order, and the item list is nested through AudioBean's CREATOR.
 * findAudioBean looks up one item in the list. The is-predicates classify the list with the same
 * bizType and bizTypeExpand1 codes that the items use.
 */
package com.dorrotor.lib.audioplayer.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class AudioListBean implements Serializable, Parcelable {
    private long courseId;
    private long categoryId;
    private String name;
    private String frontCover;
    private int bizType; // 课程类型 1-课程 10-跟读内容
    private int bizTypeExpand1;
    private long subjectId;
    /**
     * No default is assigned, so this may be null, and a null list comes back through the parcel
     * as null.
     */
    private List<AudioBean> data;
    private String courseTitle;
    private String courseSubTitle;
    //是否是从home feed流进入的播放详情,而不是进入课程的音频播放
    private boolean isFromHomeFeed;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getBizTypeExpand1() {
        return bizTypeExpand1;
    }

    public void setBizTypeExpand1(int bizTypeExpand1) {
        this.bizTypeExpand1 = bizTypeExpand1;
    }


    public List<AudioBean> getData() {
        return data;
    }

    public void setData(List<AudioBean> data) {
        this.data = data;
    }

    public String getCourseSubTitle() {
        return courseSubTitle;
    }

    public void setCourseSubTitle(String courseSubTitle) {
        this.courseSubTitle = courseSubTitle;
    }

    public boolean isFromHomeFeed() {
        return isFromHomeFeed;
    }

    public void setFromHomeFeed(boolean fromHomeFeed) {
        isFromHomeFeed = fromHomeFeed;
    }

    public boolean isKnowledge(){
        return bizType == 1;
    }

    public boolean isFreeKnowledge() {
        return bizType == 5;
    }

    /**
     * Same codes as on AudioBean: bizType 5 with sub-code 4, 1 or 10 for these three checks.
     */
    public boolean isWeekbook() {
        return isFreeKnowledge() && bizTypeExpand1 == 4;
    }

    public boolean isChildCare() {
        return isFreeKnowledge() && bizTypeExpand1 == 1;
    }

    public boolean isNicoRadio() {
        return isFreeKnowledge() && bizTypeExpand1 == 10;
    }

    public boolean isFollowRead(){
        return bizType == 10;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public String toString() {
        return "AudioListBean{" +
                "courseId=" + courseId +
                ", name='" + name + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", bizTypeExpand1=" + bizTypeExpand1 +
                ", data=" + data +
                ", isFromHomeFeed=" + isFromHomeFeed +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.courseId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.name);
        dest.writeString(this.frontCover);
        dest.writeInt(this.bizType);
        dest.writeInt(this.bizTypeExpand1);
        // writeTypedList writes the element count and then each bean through its own
        // writeToParcel, so the reader must call createTypedArrayList with AudioBean.CREATOR at
        // this same position.
        dest.writeTypedList(this.data);
        dest.writeString(this.courseTitle);
        dest.writeString(this.courseSubTitle);
        // Written as 1 or 0, and the reader accepts only 1 as true.
        dest.writeByte(this.isFromHomeFeed ? (byte) 1 : (byte) 0);
        // subjectId comes last, after the flag rather than beside the ids at the start, and the
        // reader follows the same order.
        dest.writeLong(this.subjectId);
    }

    public AudioListBean() {
    }

    protected AudioListBean(Parcel in) {
        this.courseId = in.readLong();
        this.categoryId = in.readLong();
        this.name = in.readString();
        this.frontCover = in.readString();
        this.bizType = in.readInt();
        this.bizTypeExpand1 = in.readInt();
        this.data = in.createTypedArrayList(AudioBean.CREATOR);
        this.courseTitle = in.readString();
        this.courseSubTitle = in.readString();
        this.isFromHomeFeed = in.readByte() == 1;
        this.subjectId = in.readLong();
    }

    public static final Creator<AudioListBean> CREATOR = new Creator<AudioListBean>() {
        @Override
        public AudioListBean createFromParcel(Parcel source) {
            return new AudioListBean(source);
        }

        @Override
        public AudioListBean[] newArray(int size) {
            return new AudioListBean[size];
        }
    };

    /**
     * Returns null at once when courseId differs from this list's course; otherwise returns the
     * first item whose contentId equals the given one, or null when none does. For a list with
     * courseId 7, a call with 8 gives null without looking at the items. The lookup calls
     * contentId.equals and iterates getData, so both must be non-null here.
     */
    public AudioBean findAudioBean(long courseId, String contentId, int bizType){
        if(this.getCourseId() != courseId) {
            return null;
        }

        for(AudioBean audioBean: this.getData()) {
            if(contentId.equals(audioBean.getContentId())){
                return audioBean;
            }
        }

        return null;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }
}
