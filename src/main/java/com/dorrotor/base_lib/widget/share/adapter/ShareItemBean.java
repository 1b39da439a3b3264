package com.dorrotor.base_lib.widget.share.adapter;

/**
 * One entry of the share sheet: its text and its icon (a drawable resource).
 */
public class ShareItemBean {

    private String text;
    private int icon;

    public ShareItemBean(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
