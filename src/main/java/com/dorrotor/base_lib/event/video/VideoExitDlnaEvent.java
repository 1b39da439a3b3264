/*
 * An empty type with no fields or methods, so only its class identifies it.
 */
package com.dorrotor.base_lib.event.video;

public class VideoExitDlnaEvent {
}
