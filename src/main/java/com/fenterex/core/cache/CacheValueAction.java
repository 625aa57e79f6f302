/*
 * Stores the outcome of one backing-repository lookup in an ObservableMemoryRepository's cache,
 * for a key fixed when the action is created.
 */
package com.fenterex.core.cache;

import com.google.common.base.Optional;

import rx.functions.Action1;

final class CacheValueAction implements Action1 {
    private final ObservableMemoryRepository cache;
    private final Object key;

    private CacheValueAction(ObservableMemoryRepository observableMemoryRepository, Object key) {
        this.cache = observableMemoryRepository;
        this.key = key;
    }

    public static Action1 forCacheKey(ObservableMemoryRepository observableMemoryRepository, Object key) {
        return new CacheValueAction(observableMemoryRepository, key);
    }

    @Override
    public final void call(Object obj) {
        Optional optional = (Optional) obj;
        synchronized (this.cache.lock) {
            // A present result is cached for the key, while an absent one evicts any existing
            // entry, so a value the backing repository no longer has is not served from memory.
            if (optional.isPresent()) {
                this.cache.cache.put(this.key, optional.get());
            } else {
                this.cache.cache.invalidate(this.key);
            }
        }
    }
}
