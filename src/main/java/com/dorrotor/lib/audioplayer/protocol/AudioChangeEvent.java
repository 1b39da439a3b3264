/*
 * A parcelable event that carries an action code with an optional error message, buffer
 * percentage, current audio item and playing flag, so it can cross process boundaries through the
 * binder listener. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is what the listener stub uses to rebuild the event on the receiving side.
 */
package com.dorrotor.lib.audioplayer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;

public class AudioChangeEvent implements Parcelable {
    /**
     * Package-private unlike the other fields, so code outside the package reaches it only through
     * getAction and setAction; the one public constructor requires it.
     */
    int action;
    public String errMsg;
    public int bufferPercent;
    public AudioBean audioBean;
    public boolean isPlaying;

    public AudioChangeEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.action);
        dest.writeString(this.errMsg);
        dest.writeInt(this.bufferPercent);
        // writeParcelable records the class name before the bean, so a null bean is allowed, and
        // readParcelable needs a class loader that can find AudioBean.
        dest.writeParcelable(this.audioBean, flags);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
    }

    protected AudioChangeEvent(Parcel in) {
        this.action = in.readInt();
        this.errMsg = in.readString();
        this.bufferPercent = in.readInt();
        this.audioBean = in.readParcelable(AudioBean.class.getClassLoader());
        // The flag travels as a single byte written as 1 or 0, and any non-zero byte reads back as
        // true.
        this.isPlaying = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AudioChangeEvent> CREATOR = new Parcelable.Creator<AudioChangeEvent>() {
        @Override
        public AudioChangeEvent createFromParcel(Parcel source) {
            return new AudioChangeEvent(source);
        }

        @Override
        public AudioChangeEvent[] newArray(int size) {
            return new AudioChangeEvent[size];
        }
    };

    @Override
    public String toString() {
        return "AudioChangeEvent{" +
                "action=" + action +
                ", errMsg='" + errMsg + '\'' +
                ", bufferPercent=" + bufferPercent +
                ", audioBean=" + audioBean +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
