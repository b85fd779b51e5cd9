/*
 * Sends every registration and post through the single default EventBus, so the base screens'
 * register calls and the screens' posts meet on the same bus; only EventMessage values can be
 * posted or removed here.
 */
package com.basic.lattercore.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Static wrapper of EventBus.getDefault().
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage<?> event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(EventMessage<?> event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeSticky(EventMessage<?> event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
