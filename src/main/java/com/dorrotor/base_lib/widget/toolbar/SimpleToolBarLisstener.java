package com.dorrotor.base_lib.widget.toolbar;

/**
 * An IFreeCourseToolBarListener that does nothing on a tap; a user overrides the taps it handles.
 */
public class SimpleToolBarLisstener implements IFreeCourseToolBarListener {

    @Override
    public void back() {
    }

    @Override
    public void share() {
    }

    @Override
    public void subscribe() {
    }
}
