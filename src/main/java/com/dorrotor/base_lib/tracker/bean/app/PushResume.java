package com.dorrotor.base_lib.tracker.bean.app;

/**
 * Properties of the "PushResume" event: the push that brought the app back.
 */
public class PushResume {

    private String push_title;

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }
}
