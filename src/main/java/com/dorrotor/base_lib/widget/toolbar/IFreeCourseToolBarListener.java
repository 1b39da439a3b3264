package com.dorrotor.base_lib.widget.toolbar;

/**
 * The taps of the free-course toolbar: back, share, subscribe.
 */
public interface IFreeCourseToolBarListener {

    void back();

    void share();

    void subscribe();
}
