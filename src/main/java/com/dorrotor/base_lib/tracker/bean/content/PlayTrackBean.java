package com.dorrotor.base_lib.tracker.bean.content;

/**
 * A video play to track.
 */
public class PlayTrackBean {
}
