/*
 * Holds a related id and a praised flag as a plain mutable event object with getters and setters.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

public class Douyin60LikeEvent {
    private long relaId;
    private boolean isPraise;

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
