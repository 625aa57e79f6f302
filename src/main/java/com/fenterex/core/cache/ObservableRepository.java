/*
 * Contract for an asynchronous key-value store whose get yields an Optional, and which publishes
 * changes and accepts invalidation of a list of keys.
 */
package com.fenterex.core.cache;

import com.google.common.base.Optional;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface ObservableRepository<K, V> {
    Single<Optional<V>> get(K key);

    Observable<KeyValueChange<K, V>> observeChanges();

    void invalidate(List<K> keys);
}
