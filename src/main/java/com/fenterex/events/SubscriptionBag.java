/*
 * Records each stream and listener pair before attaching the listener, and detaches only pairs it
 * has recorded, so remove and clear never touch listeners attached some other way. The list is
 * guarded by its own lock, and the calls to the streams happen outside it.
 */
package com.fenterex.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches listeners to streams and remembers each pair, so that one pair or all of them can be
 * detached later (clear() on teardown).
 */
public class SubscriptionBag {
    /**
     * Each entry is a two-element array, stream first and listener second; duplicates are kept,
     * one entry for each add call.
     */
    private final List<Object[]> subscriptions = new ArrayList<>();

    public <T> void add(EventStream<T> stream, EventListener<? super T> listener) {
        if (stream == null || listener == null) {
            return;
        }
        synchronized (subscriptions) {
            subscriptions.add(new Object[] {stream, listener});
        }
        stream.addListener(listener);
    }

    @SuppressWarnings("unchecked")
    public <T> void remove(EventStream<T> stream, EventListener<? super T> listener) {
        boolean found = false;
        synchronized (subscriptions) {
            for (int i = 0; i < subscriptions.size(); i++) {
                Object[] pair = subscriptions.get(i);
                // Matches by identity, not equals, and removes only the first matching entry, so a
                // pair added twice needs two removes before the stream is asked to drop the
                // listener a second time.
                if (pair[0] == stream && pair[1] == listener) {
                    subscriptions.remove(i);
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            stream.removeListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public void clear() {
        List<Object[]> all;
        synchronized (subscriptions) {
            // Copies and then empties the list under the lock, so the removeListener calls run
            // without holding it and an add made meanwhile lands in the emptied list.
            all = new ArrayList<>(subscriptions);
            subscriptions.clear();
        }
        for (Object[] pair : all) {
            ((EventStream<Object>) pair[0]).removeListener((EventListener<Object>) pair[1]);
        }
    }

    /** Same as add. */
    public <T> void attach(EventStream<T> stream, EventListener<? super T> listener) {
        add(stream, listener);
    }

    /** Same as add. */
    public <T> void bind(EventStream<T> stream, EventListener<? super T> listener) {
        add(stream, listener);
    }

    /** Same as add. */
    public <T> void subscribe(EventStream<T> stream, EventListener<? super T> listener) {
        add(stream, listener);
    }

    /** Same as remove. */
    public <T> void detach(EventStream<T> stream, EventListener<? super T> listener) {
        remove(stream, listener);
    }

    /** Same as clear. */
    public void unsubscribeAll() {
        clear();
    }
}
