package com.fenterex.core.tools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds created values weakly; the most recently used ones are also retained strongly.
 */
public abstract class InternCache<K, V>
{
    private final Map<K, WeakReference<V>> _weakValueCache = new HashMap<K, WeakReference<V>>();
    private final Map<K, V> _retainedValueCache;

    public V findOrCreate(K objectKey)
    {
        synchronized (_weakValueCache)
        {
            // Strongly retained values are checked first; a hit skips the weak map. The get is
            // under the lock too, as an access-ordered map relinks its entries on every get.
            V value = _retainedValueCache.get(objectKey);
            if (value == null)
            {
                WeakReference<V> ref = _weakValueCache.get(objectKey);
                if (ref != null)
                {
                    value = ref.get();
                    if (value != null)
                    {
                        // A weak hit goes back into the retained map so it stays alive while
                        // recently used.
                        _retainedValueCache.put(objectKey, value);
                        return value;
                    }
                    // The referent was collected, so drop the stale entry before creating a new
                    // value.
                    _weakValueCache.remove(objectKey);
                }
                value = create(objectKey);
                // A newly created value is held only weakly until its next lookup promotes it.
                _weakValueCache.put(objectKey, new WeakReference<V>(value));
            }
            return value;
        }
    }

    protected abstract V create(K objectKey);

    public InternCache(int initialCapacity, final int maxRetainedCacheSize) {
        // With access order (third argument true) this is an LRU: once size exceeds
        // maxRetainedCacheSize, the least recently used entry is evicted.
        _retainedValueCache = new LinkedHashMap<K, V>(initialCapacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
                return size() > maxRetainedCacheSize;
            }
        };
    }
}
