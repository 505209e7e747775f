/*
 * Sends registration and events through the process-wide default EventBus, makes register and
 * unregister repeatable, and logs each posted event.
 */
package com.netease.bimdesk.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Function :消息的收发,内部使用EventBus的register()、unregister()和post()方法，本类仅仅作为转发
 */

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus eventBus = getBus();
        // EventBus throws when a subscriber registers twice, so this check makes repeated register
        // calls harmless.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = getBus();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public static void post(Object event) {
        getBus().post(event);
        DebugLog.debugWithTag("EventBusUtil","#postMessage: " + event);
    }

    private static EventBus getBus() {
        return EventBus.getDefault();
    }
}
