/*
 * An audio item record that is both Serializable and Parcelable, so it can be stored or sent
 * across processes inside change events and playlists. Equality depends only on courseId, bizType,
 * relationId, monthPhase and contentId, and equals and hashCode use the same set. A group of
 * predicates classifies the item by comparing bizType and bizTypeExpand1 against fixed codes, and
 * two helpers build display strings from tag and name. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.dorrotor.lib.audioplayer.protocol.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrotor.base_lib.utils.StringUtils;

import java.io.Serializable;

public class AudioBean implements Serializable, Parcelable{
    private long courseId;//课程Id
    private long categoryId;
    private String parentName;
    private int bizType; //元素类型 1-课程 10-跟读内容
    private int bizTypeExpand1;//资源类型 4-亲宝周记 5-育儿频道 6-亲宝音乐
    private int type;//资源类型
    private long relationId;
    private long sourceId;
    private String contentId;
    private String name;
    private String subtitle;
    private String courseSubTitle;
    private String frontCover;
    private String tag;//课程标签
    private String duration;
    private long publishDate;
    private long createTime;
    private long updateTime;
    private float playPercent;
    private String categoryName;
    private boolean isPlayFree;
    private String lyricOss;
    private long subjectId;
    /**
     * Starts at -1 rather than 0, and because it takes part in equals, a bean whose phase was
     * never set is not equal to one set to 0.
     */
    private int monthPhase = -1;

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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCourseSubTitle() {
        return courseSubTitle;
    }

    public void setCourseSubTitle(String courseSubTitle) {
        this.courseSubTitle = courseSubTitle;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getBizTypeExpand1() {
        return bizTypeExpand1;
    }

    public void setBizTypeExpand1(int bizTypeExpand1) {
        this.bizTypeExpand1 = bizTypeExpand1;
    }

    public float getPlayPercent() {
        return playPercent;
    }

    public void setPlayPercent(float playPercent) {
        this.playPercent = playPercent;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isPlayFree() {
        return isPlayFree;
    }

    public void setPlayFree(boolean playFree) {
        isPlayFree = playFree;
    }

    public String getLyricOss() {
        return lyricOss;
    }

    public void setLyricOss(String lyricOss) {
        this.lyricOss = lyricOss;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public int getMonthPhase() {
        return monthPhase;
    }

    public void setMonthPhase(int monthPhase) {
        this.monthPhase = monthPhase;
    }

    /**
     * Beans are equal when courseId, bizType, relationId and monthPhase match and contentId is
     * equal or both null; names, covers and play progress are ignored. The instanceof test also
     * lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioBean)) {
            return false;
        }

        AudioBean audioBean = (AudioBean) o;

        if (courseId != audioBean.courseId) {
            return false;
        }
        if (bizType != audioBean.bizType) {
            return false;
        }
        if (relationId != audioBean.relationId) {
            return false;
        }
        if (monthPhase != audioBean.monthPhase) {
            return false;
        }
        return contentId != null ? contentId.equals(audioBean.contentId) : audioBean.contentId == null;

    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR of its high and low halves, then the same five
        // fields as equals are combined with factor 31. For courseId 1, bizType 10, relationId 0,
        // null contentId and monthPhase -1 the running value goes 1, 41, 1271, 39401 and ends at
        // 1221430.
        int result = (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + bizType;
        result = 31 * result + (int) (relationId ^ (relationId >>> 32));
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + monthPhase;
        return result;
    }

    @Override
    public String toString() {
        return "AudioBean{" +
                "courseId=" + courseId +
                ", categoryId=" + categoryId +
                ", parentName='" + parentName + '\'' +
                ", bizType=" + bizType +
                ", bizTypeExpand1=" + bizTypeExpand1 +
                ", type=" + type +
                ", relationId=" + relationId +
                ", sourceId=" + sourceId +
                ", contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", monthPhase=" + monthPhase +
                ", lyricOss='" + lyricOss + '\'' +
                ", subjectId=" + subjectId +
                ", subtitle='" + subtitle + '\'' +
                ", courseSubTitle='" + courseSubTitle + '\'' +
                ", frontCover='" + frontCover + '\'' +
                ", tag='" + tag + '\'' +
                ", duration='" + duration + '\'' +
                ", publishDate=" + publishDate +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", playPercent=" + playPercent +
                ", categoryName='" + categoryName + '\'' +
                ", isPlayFree=" + isPlayFree +
                '}';
    }

    /**
     * Leaves every field at its Java default except monthPhase, which starts at -1.
     */
    public AudioBean() {
    }

    protected AudioBean(Parcel in) {
        // courseId was written with writeValue, which boxes it and prefixes a type tag, so it has
        // to be read back with readValue and unboxed; every later read must match writeToParcel in
        // type and position.
        this.courseId = (long) in.readValue(Long.class.getClassLoader());
        this.categoryId = in.readLong();
        this.parentName = in.readString();
        this.bizType = in.readInt();
        this.bizTypeExpand1 = in.readInt();
        this.relationId = in.readLong();
        this.sourceId = in.readLong();
        this.contentId = in.readString();
        this.name = in.readString();
        this.subtitle = in.readString();
        this.courseSubTitle = in.readString();
        this.frontCover = in.readString();
        this.bizTypeExpand1 = in.readInt();
        this.type = in.readInt();
        this.tag = in.readString();
        this.duration = in.readString();
        this.publishDate = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.playPercent = in.readFloat();
        this.categoryName = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        this.isPlayFree = in.readByte() != 0;
        this.lyricOss = in.readString();
        this.subjectId = in.readLong();
        this.monthPhase = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types here form the parcel layout; changing either means changing the Parcel
     * constructor in the same way, or every following field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.courseId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.parentName);
        dest.writeInt(this.bizType);
        dest.writeInt(this.bizTypeExpand1);
        dest.writeLong(this.relationId);
        dest.writeLong(this.sourceId);
        dest.writeString(this.contentId);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeString(this.courseSubTitle);
        dest.writeString(this.frontCover);
        dest.writeInt(this.bizTypeExpand1);
        dest.writeInt(this.type);
        dest.writeString(this.tag);
        dest.writeString(this.duration);
        dest.writeLong(this.publishDate);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeFloat(this.playPercent);
        dest.writeString(this.categoryName);
        dest.writeByte(this.isPlayFree ? (byte) 1 : (byte) 0);
        dest.writeString(this.lyricOss);
        dest.writeLong(this.subjectId);
        dest.writeInt(this.monthPhase);
    }

    /**
     * Used by readParcelable in AudioChangeEvent and by createTypedArrayList in AudioListBean to
     * rebuild beans.
     */
    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel source) {
            return new AudioBean(source);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    /**
     * Returns name alone when tag is null or empty, and otherwise joins tag and name with a bar,
     * so tag "Intro" and name "Lesson 1" give "Intro | Lesson 1"; a null name in the joined form
     * appears as the text null.
     */
    public String getCourseTitle(){
        try{
            if(TextUtils.isEmpty(tag)) {
                return name;
            }else{
                return tag + " | " + name;
            }
        } catch (Exception e) {
            // Any exception falls back to the name passed through StringUtils.notNullToString.
            e.printStackTrace();
            return StringUtils.notNullToString(name);
        }
    }

    /**
     * The category checks compare bizType with the fixed codes 10, 1, 5 and 11; the sub-type
     * checks that follow also test bizTypeExpand1.
     */
    public boolean isFolowRead(){
        return bizType == 10;
    }

    public boolean isKnowledge(){
        return bizType == 1;
    }

    public boolean isFreeKnowledge() {
        return bizType == 5;
    }

    public boolean isLearnExtends(){
        return bizType == 11;
    }

    /**
     * Requires bizType 5 and sub-code 4; the checks below use the same bizType 5 gate with
     * sub-codes 1, 10, 10001, 5, 10002 and 6, so a sub-code alone means nothing under another
     * bizType.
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

    public boolean isParentchildTask() {
        return isFreeKnowledge() && bizTypeExpand1 == 10001;
    }

    public boolean isParentingChannel() {
        return isFreeKnowledge() && bizTypeExpand1 == 5;//“育儿频道”音频
    }

    public boolean isSleepStory() {
        return isFreeKnowledge() && bizTypeExpand1 == 10002;
    }

    public boolean isLearnMusic(){
        return isFreeKnowledge() && bizTypeExpand1 == 6;
    }

    /**
     * Gated on bizType 11 rather than 5, and uses 11 for the sub-code as well.
     */
    public boolean isLearnEarlyBabyCare(){
        return isLearnExtends() && bizTypeExpand1 == 11;
    }

    /**
     * Tests only bizTypeExpand1 with no bizType gate, so it is true for any bean whose sub-code is
     * 10003.
     */
    public boolean isLearnCourseModuleAudio(){
        return bizTypeExpand1 == 10003;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the tag itself only when it equals one of the two literals compared below; a null,
     * empty or any other tag gives the default label.
     */
    public String getTagType(){
        if(TextUtils.isEmpty(tag)){
            return "正式";
        }else{
            if(TextUtils.equals("试听", tag)) {
                return tag;
            } else if(TextUtils.equals("试看", tag)) {
                return tag;
            }else{
                return "正式";
            }
        }
    }
}
