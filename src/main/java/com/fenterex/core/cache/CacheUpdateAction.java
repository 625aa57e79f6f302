/*
 * Keeps an ObservableMemoryRepository's cache in step with the changes reported by its backing
 * repository.
 */
package com.fenterex.core.cache;

import com.google.common.base.Optional;

import rx.functions.Action1;

final class CacheUpdateAction implements Action1 {
    private final ObservableMemoryRepository cache;

    private CacheUpdateAction(ObservableMemoryRepository observableMemoryRepository) {
        this.cache = observableMemoryRepository;
    }

    public static Action1 forCache(ObservableMemoryRepository observableMemoryRepository) {
        return new CacheUpdateAction(observableMemoryRepository);
    }

    @Override
    public final void call(Object obj) {
        KeyValueChange keyValueChange = (KeyValueChange) obj;
        Object key = keyValueChange.key;
        Optional optional = keyValueChange.value;
        synchronized (this.cache.lock) {
            // Only keys already cached are touched, so a change for a key never fetched does not
            // add it. A present value replaces the entry and an absent one evicts it, all under
            // the repository lock shared with get and invalidate.
            if (this.cache.cache.getIfPresent(key) != null) {
                if (optional.isPresent()) {
                    this.cache.cache.put(key, optional.get());
                } else {
                    this.cache.cache.invalidate(key);
                }
            }
        }
    }
}
