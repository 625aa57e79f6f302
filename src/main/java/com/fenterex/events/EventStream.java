package com.fenterex.events;

/**
 * A stream of events that listeners attach to and detach from. Listeners are usually attached
 * through a {@link SubscriptionBag}, which remembers each pair so they can be detached together.
 */
public interface EventStream<T> {
    void addListener(EventListener<? super T> listener);

    void removeListener(EventListener<? super T> listener);
}
