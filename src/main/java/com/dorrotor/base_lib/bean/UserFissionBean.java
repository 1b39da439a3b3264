/*
 * Parcelable holder of three image strings, a scan count and a finish flag, with setters only.
 * writeToParcel and the Parcel constructor must keep the same order, head, qrcode, baseImage,
 * scanNum, isFinish. A Parcel is read back by position, so a changed order silently swaps values
 * or misreads the types.
 */
package com.dorrotor.base_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFissionBean implements Parcelable {
    private String head;
    private String qrcode;
    private String baseImage;
    private int scanNum;
    private boolean isFinish;

    public UserFissionBean() {
    }

    protected UserFissionBean(Parcel in) {
        head = in.readString();
        qrcode = in.readString();
        baseImage = in.readString();
        scanNum = in.readInt();
        // The flag is carried as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isFinish = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array.
     */
    public static final Creator<UserFissionBean> CREATOR = new Creator<UserFissionBean>() {
        @Override
        public UserFissionBean createFromParcel(Parcel in) {
            return new UserFissionBean(in);
        }

        @Override
        public UserFissionBean[] newArray(int size) {
            return new UserFissionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head);
        dest.writeString(qrcode);
        dest.writeString(baseImage);
        dest.writeInt(scanNum);
        dest.writeByte((byte) (isFinish ? 1 : 0));
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setBaseImage(String baseImage) {
        this.baseImage = baseImage;
    }

    public void setScanNum(int scanNum) {
        this.scanNum = scanNum;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
