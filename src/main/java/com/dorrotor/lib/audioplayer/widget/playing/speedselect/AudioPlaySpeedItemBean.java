/*
 * Holds one playback-speed option: its float rate, the label text shown for it, and a mutable
 * selected flag that the item view reads to show or hide its check mark.
 */
package com.dorrotor.lib.audioplayer.widget.playing.speedselect;

public class AudioPlaySpeedItemBean {

    private String mItemNotice;
    private float mItemValue;
    private boolean mIsSelected;

    public AudioPlaySpeedItemBean(float itemValue,String itemNotice) {
        this.mItemValue = itemValue;
        this.mItemNotice = itemNotice;
    }

    public String getItemNotice() {
        return mItemNotice;
    }

    public float getItemValue() {
        return mItemValue;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
