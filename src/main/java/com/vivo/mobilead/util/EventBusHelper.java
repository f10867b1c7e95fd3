package com.vivo.mobilead.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners that an ad's screens hand on to each other, kept by key until their screen closes.
 */
public final class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();
    private final Map<String, Object> listeners = new ConcurrentHashMap<>();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(String key, Object listener) {
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public void unregister(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }
}
