/*
 * Lets the hosting page be asked to close itself.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

public interface AudioListExpandInteraction {
    void closePage();
}
