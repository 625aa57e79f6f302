/*
 * A single shared instance keeps, per cache id, the listeners to call when that cache adds,
 * updates or removes a value. Subscribe and unsubscribe lock the instance. Each notify walks a
 * copy of the list taken under the lock. Listeners therefore run without the lock held and may
 * subscribe or unsubscribe inside their callback.
 */
package com.instabug.library.internal.storage.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes each cache's changes to the listeners subscribed to its id.
 */
public final class CacheManager {

    private static CacheManager instance;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public final synchronized void subscribe(String cacheId, CacheListener listener) {
        List<CacheListener> list = listeners.get(cacheId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(cacheId, list);
        }
        // A listener that is already in the list is not added twice, so it hears each change once
        // however often it subscribes.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public final synchronized void unSubscribe(String cacheId, CacheListener listener) {
        List<CacheListener> list = listeners.get(cacheId);
        if (list != null) {
            list.remove(listener);
        }
    }

    private synchronized List<CacheListener> listenersOf(String cacheId) {
        List<CacheListener> list = listeners.get(cacheId);
        // An id that was never subscribed gives an empty list, so notifying it calls nobody.
        return list == null ? new ArrayList<CacheListener>() : new ArrayList<>(list);
    }

    final void notifyAdded(String cacheId, Object value) {
        for (CacheListener listener : listenersOf(cacheId)) {
            listener.onChatAdded(value);
        }
    }

    final void notifyUpdated(String cacheId, Object oldValue, Object newValue) {
        for (CacheListener listener : listenersOf(cacheId)) {
            listener.onChatMessageUpdated(oldValue, newValue);
        }
    }

    final void notifyRemoved(String cacheId, Object value) {
        for (CacheListener listener : listenersOf(cacheId)) {
            listener.onChatRemoved(value);
        }
    }
}
