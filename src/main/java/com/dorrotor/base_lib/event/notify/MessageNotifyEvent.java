package com.dorrotor.base_lib.event.notify;

/**
 * A message notification arrived, of the given type.
 */
public class MessageNotifyEvent {

    private final int type;

    public MessageNotifyEvent(int type) {
        this.type = type;
    }
}
