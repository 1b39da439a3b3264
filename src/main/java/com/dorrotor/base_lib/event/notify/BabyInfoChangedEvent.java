package com.dorrotor.base_lib.event.notify;

/**
 * The baby's information changed; the event type alone is the signal.
 */
public class BabyInfoChangedEvent {
}
