/*
 * Callbacks the host supplies so the fragment can open a text input area, receive the typed text
 * and toggle the soft keyboard.
 */
package com.dorrotor.lib.base.component.courseinteraction;

public interface CourseInteractionListener {

    interface OnInputAreaListener {
        void sendComment(String content);
    }

    void openInputComment(OnInputAreaListener onInputAreaListener);

    void showSoftKeyboard(boolean showSoftKeyboard);
}
