/*
 * Callback pair fired by the audio switch whenever a tap or visibility change flips music.
 */
package com.dorrotor.base_lib.widget.seriescourse

interface OnMusicSwitchState {
    fun onMusicOn()
    fun onMusicOff()
}
