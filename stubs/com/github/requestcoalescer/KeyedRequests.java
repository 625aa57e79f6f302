// Stand-in for the small keyed request coalescer library the profile repositories use (not
// served; written for this project from its callers): one stream of values per key, shared by
// every caller that asks for that key.
package com.github.requestcoalescer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * request(key) hands out the key's stream and announces the key on requestedKeys(), so that a
 * cached value can be put at once; put(key, value) emits the key's latest value; fail(key, error)
 * ends the key's stream with the error, and the next request for the key starts a new stream.
 */
public final class KeyedRequests<K, V> {
    private final Map<K, BehaviorSubject<V>> streams = new HashMap<>();
    private final PublishSubject<K> requested = PublishSubject.create();

    public Observable<V> request(K key) {
        BehaviorSubject<V> stream = stream(key);
        requested.onNext(key);
        return stream.asObservable();
    }

    public void put(K key, V value) {
        stream(key).onNext(value);
    }

    public void fail(K key, Exception error) {
        BehaviorSubject<V> stream;
        synchronized (streams) {
            stream = streams.remove(key);
        }
        if (stream != null) {
            stream.onError(error);
        }
    }

    /** The keys as they are requested. */
    public Observable<K> requestedKeys() {
        return requested.asObservable();
    }

    private BehaviorSubject<V> stream(K key) {
        synchronized (streams) {
            BehaviorSubject<V> stream = streams.get(key);
            if (stream == null || stream.hasThrowable() || stream.hasCompleted()) {
                stream = BehaviorSubject.create();
                streams.put(key, stream);
            }
            return stream;
        }
    }
}
