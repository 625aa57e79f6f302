/*
 * Wraps a backing ObservableRepository with an in-memory Guava cache. get answers from memory when
 * it can, and otherwise asks the backing repository and caches its answer. Changes from the
 * backing repository update the cache first and are then republished to this repository's
 * subscribers, and invalidate clears both layers. The lock field guards every cache read and
 * write, including those made by CacheUpdateAction and CacheValueAction.
 */
package com.fenterex.core.cache;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.subjects.PublishSubject;

public final class ObservableMemoryRepository<K, V> implements ObservableRepository<K, V> {
    /**
     * Package-private so that the two action classes can reach the cache and the lock.
     */
    final Cache<K, V> cache;
    final Object lock;
    private final PublishSubject<KeyValueChange<K, V>> changes;
    private final ObservableRepository<K, V> delegate;

    public static final class ObservableMemoryRepositoryBuilder<K, V> {
        private int maxSize;
        private ObservableRepository<K, V> repository;

        public ObservableMemoryRepositoryBuilder() {
            // A negative maxSize leaves the cache without a maximumSize, and nothing in this
            // builder changes the -1 set here.
            this.maxSize = -1;
        }

        public final ObservableMemoryRepositoryBuilder<K, V> setRepository(ObservableRepository<K, V> observableRepository) {
            this.repository = observableRepository;
            return this;
        }

        public final ObservableMemoryRepository<K, V> build() {
            if (this.repository == null) {
                throw new NullPointerException("You cannot construct an ObservableMemoryRepository without a backing repository!");
            }
            return new ObservableMemoryRepository(this.repository, this.maxSize);
        }
    }

    private ObservableMemoryRepository(ObservableRepository<K, V> observableRepository, int maxSize) {
        this.lock = new Object();
        this.changes = PublishSubject.create();
        this.delegate = observableRepository;
        CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
        // Zero or more caps the entry count through maximumSize; -1 skips the cap.
        if (maxSize >= 0) {
            builder.maximumSize(maxSize);
        }
        this.cache = (Cache<K, V>) builder.build();
        // doOnNext runs the cache update before the change reaches the subject, so a subscriber
        // reading get on a notification sees the new value. The subscription is made once, here,
        // and since a PublishSubject does not replay, subscribers see only the changes that follow
        // their own subscription.
        this.delegate.observeChanges().doOnNext(CacheUpdateAction.forCache(this)).subscribe((Observer) this.changes);
    }

    @Override
    public final Single<Optional<V>> get(K key) {
        synchronized (this.lock) {
            // A hit returns at once as Optional.of(cached). Guava caches never store null, so a
            // non-null result means a real entry.
            V cached = this.cache.getIfPresent(key);
            if (cached != null) {
                return Single.just(Optional.of(cached));
            }
        }
        // The delegate is called outside the lock, so a slow lookup does not block other callers.
        // CacheValueAction then stores or drops the result for key.
        return this.delegate != null ? this.delegate.get(key).doOnSuccess(CacheValueAction.forCacheKey(this, key)) : Single.just(Optional.absent());
    }

    @Override
    public final Observable<KeyValueChange<K, V>> observeChanges() {
        return this.changes;
    }

    @Override
    public final void invalidate(List<K> keys) {
        synchronized (this.lock) {
            // Memory entries are dropped under the lock first, and the backing repository's
            // invalidate runs after the lock is released.
            this.cache.invalidateAll(keys);
        }
        this.delegate.invalidate(keys);
    }
}
