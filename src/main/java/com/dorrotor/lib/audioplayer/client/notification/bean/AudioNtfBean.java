/*
 * Value object for one state of the audio notification: cover file path, title, playing flag and
 * next or previous availability, built through the nested Builder. NgmmNtfManager compares each
 * new bean with the last one through equals to decide whether to redraw, and
 * AudioRemoteViewsHolder reads its fields to fill the views. Being Serializable, it can travel in
 * an Intent extra.
 */
package com.dorrotor.lib.audioplayer.client.notification.bean;

import java.io.Serializable;

public class AudioNtfBean implements Serializable {
    private String imageFilePath;
    private String title;
    private boolean isPlaying;

    private boolean hasNext;
    private boolean hasPrev;

    /**
     * Copies every Builder field; fields never set on the Builder arrive as null strings and false
     * flags.
     */
    private AudioNtfBean(Builder builder) {
        setImageFilePath(builder.imageFilePath);
        setTitle(builder.title);
        setPlaying(builder.isPlaying);
        setHasNext(builder.hasNext);
        setHasPrev(builder.hasPrev);
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isHasPrev() {
        return hasPrev;
    }

    public void setHasPrev(boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AudioNtfBean that = (AudioNtfBean) o;

        if (isPlaying != that.isPlaying) return false;
        if (!imageFilePath.equals(that.imageFilePath)) return false;
        if (hasNext != that.hasNext) return false;
        if (hasPrev != that.hasPrev) return false;
        return title.equals(that.title);
    }

    @Override
    public int hashCode() {
        int result = imageFilePath.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (isPlaying ? 1 : 0);
        return result;
    }

    /**
     * Each setter returns the same Builder so calls chain; build() can be called more than once,
     * giving a separate bean each time.
     */
    public static final class Builder {
        private String imageFilePath;
        private String title;
        private boolean isPlaying;
        private boolean hasNext;
        private boolean hasPrev;

        public Builder() {
        }

        public Builder imageFilePath(String val) {
            imageFilePath = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder isPlaying(boolean val) {
            isPlaying = val;
            return this;
        }

        public Builder isHasNext(boolean val) {
            hasNext = val;
            return this;
        }

        public Builder isHasPrev(boolean val) {
            hasPrev = val;
            return this;
        }

        public AudioNtfBean build() {
            return new AudioNtfBean(this);
        }
    }
}
