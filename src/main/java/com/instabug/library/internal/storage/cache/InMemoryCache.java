/*
 * Stores values by key in insertion order and reports each put and delete to CacheManager under
 * this cache's id. The map is locked only for the change itself, and listeners are called after
 * the lock is released.
 */
package com.instabug.library.internal.storage.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cache in memory under an id; its changes reach the listeners subscribed to that id.
 */
public class InMemoryCache<K, V> {

    private final String id;
    private final Map<K, V> map = new LinkedHashMap<>();

    public InMemoryCache(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public V get(K key) {
        synchronized (map) {
            return map.get(key);
        }
    }

    public V put(K key, V value) {
        V old;
        synchronized (map) {
            old = map.put(key, value);
        }
        // A null old value counts as an add, so replacing a key that held null is reported as
        // added, not updated.
        if (old == null) {
            CacheManager.getInstance().notifyAdded(id, value);
        } else {
            CacheManager.getInstance().notifyUpdated(id, old, value);
        }
        return old;
    }

    public V delete(K key) {
        V old;
        synchronized (map) {
            old = map.remove(key);
        }
        // Deleting a key that is absent notifies no one.
        if (old != null) {
            CacheManager.getInstance().notifyRemoved(id, old);
        }
        return old;
    }

    public List<V> getValues() {
        synchronized (map) {
            return new ArrayList<>(map.values());
        }
    }

    /**
     * Empties the map without telling any listener.
     */
    public void invalidate() {
        synchronized (map) {
            map.clear();
        }
    }
}
