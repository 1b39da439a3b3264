/*
 * Holds the last message's time and content; time starts at 0 and content at null until the
 * setters are called.
 */
package com.dorrotor.base_lib.service;

public class LastMessageBean {
    private long mMessageTime;
    private String mMessageContent = null;

    public long getMessageTime() {
        return mMessageTime;
    }

    public void setMessageTime(long timestamp) {
        mMessageTime = timestamp;
    }

    public String getMessageContent() {
        return mMessageContent;
    }

    public void setMessageContent(String content) {
        mMessageContent = content;
    }
}
