package com.dorrotor.base_lib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's entry to the default EventBus. Registering twice or unregistering an object that is
 * not registered does nothing.
 */
public class EventBusX {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
