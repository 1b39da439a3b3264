package com.dorrotor.base_lib.event.person;

/**
 * The user's or baby's personal information changed; the event type alone is the signal.
 */
public class PersonInfoChangedEvent {
}
