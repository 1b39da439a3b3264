/*
 * Holds level, course, node and topic ids, a background image link, display toggles, an order
 * number and a business type, and moves them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the ten fields in the same order
 * and with the same types. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.dorrotor.base_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MathSelectItemBean implements Parcelable {
    private int mLevel;
    private long mCourseId;
    private long mCourseNodeId;
    private long mTopicId;
    private String mBgUrl;
    private boolean mShowAddress;
    private boolean mShowGiftPackage;
    private long orderNo;
    private int mBizType;
    private boolean mMathGive;

    public MathSelectItemBean() {
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public long getCourseId() {
        return mCourseId;
    }

    public void setCourseId(long courseId) {
        mCourseId = courseId;
    }

    public long getCourseNodeId() {
        return mCourseNodeId;
    }

    public void setCourseNodeId(long courseNodeId) {
        mCourseNodeId = courseNodeId;
    }

    public long getTopicId() {
        return mTopicId;
    }

    public void setTopicId(long topicId) {
        mTopicId = topicId;
    }

    public String getBgUrl() {
        return mBgUrl;
    }

    public void setBgUrl(String bgUrl) {
        mBgUrl = bgUrl;
    }

    public boolean isShowAddress() {
        return mShowAddress;
    }

    public void setShowAddress(boolean showAddress) {
        mShowAddress = showAddress;
    }

    public boolean isShowGiftPackage() {
        return mShowGiftPackage;
    }

    public void setShowGiftPackage(boolean showGiftPackage) {
        mShowGiftPackage = showGiftPackage;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public int getBizType() {
        return mBizType;
    }

    public void setBizType(int bizType) {
        mBizType = bizType;
    }

    public boolean isMathGive() {
        return mMathGive;
    }

    public void setMathGive(boolean mathGive) {
        mMathGive = mathGive;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, three longs, a string,
     * two bytes, a long, an int and a byte. Any change to one side must be mirrored on the other,
     * or later fields are read from the wrong bytes.
     */
    protected MathSelectItemBean(Parcel in) {
        mLevel = in.readInt();
        mCourseId = in.readLong();
        mCourseNodeId = in.readLong();
        mTopicId = in.readLong();
        mBgUrl = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        mShowAddress = in.readByte() != 0;
        mShowGiftPackage = in.readByte() != 0;
        orderNo = in.readLong();
        mBizType = in.readInt();
        mMathGive = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel. newArray returns an
     * array of the given size with all slots null.
     */
    public static final Creator<MathSelectItemBean> CREATOR = new Creator<MathSelectItemBean>() {
        @Override
        public MathSelectItemBean createFromParcel(Parcel p_dest) {
            return new MathSelectItemBean(p_dest);
        }

        @Override
        public MathSelectItemBean[] newArray(int p_size) {
            return new MathSelectItemBean[p_size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLevel);
        dest.writeLong(mCourseId);
        dest.writeLong(mCourseNodeId);
        dest.writeLong(mTopicId);
        dest.writeString(mBgUrl);
        // true is written as 1 and false as 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (mShowAddress ? 1 : 0));
        dest.writeByte((byte) (mShowGiftPackage ? 1 : 0));
        dest.writeLong(orderNo);
        dest.writeInt(mBizType);
        dest.writeByte((byte) (mMathGive ? 1 : 0));
    }
}
