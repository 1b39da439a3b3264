package com.dorrotor.base_lib.event.math;

/**
 * A math gift was received; the event type alone is the signal.
 */
public class MathReceiveGiftEvent {
}
