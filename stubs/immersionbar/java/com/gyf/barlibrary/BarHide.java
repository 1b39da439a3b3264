// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written from the app's calls.
package com.gyf.barlibrary;

/** Which system bars ImmersionBar.hideBar hides. */
public enum BarHide {
    /** Hides the status bar and the navigation bar. */
    FLAG_HIDE_BAR,
    /** Hides the status bar only. */
    FLAG_HIDE_STATUS_BAR,
    /** Hides the navigation bar only. */
    FLAG_HIDE_NAVIGATION_BAR
}
