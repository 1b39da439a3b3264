/*
 * Callbacks for the four throttled taps on the bottom bar.
 */
package com.dorrotor.base_lib.widget.readafterbottomview;

public interface ReadAfterBottomClickListener {
    void goCustomService();

    void goCollegePage();

    void palyAuditionAudio();

    void buyReadAfterCourse();
}
