package com.fenterex.events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fires events to the listeners of its stream. Each listener gets the sender given at
 * construction and the fired value, in the order the listeners were added.
 */
public class EventSource<T> {
    private final Object sender;
    private final CopyOnWriteArrayList<EventListener<? super T>> listeners = new CopyOnWriteArrayList<>();
    private final Event<T> stream = new Event<T>() {
        @Override
        public void addListener(EventListener<? super T> listener) {
            if (listener != null) {
                listeners.addIfAbsent(listener);
            }
        }

        @Override
        public void removeListener(EventListener<? super T> listener) {
            listeners.remove(listener);
        }
    };

    public EventSource(Object sender) {
        this.sender = sender;
    }

    public Event<T> getEventStream() {
        return stream;
    }

    /** Same as getEventStream. */
    public Event<T> eventStream() {
        return getEventStream();
    }

    /** Same as getEventStream. */
    public Event<T> getStream() {
        return getEventStream();
    }

    public void fire(T value) {
        for (EventListener<? super T> listener : listeners) {
            deliver(listener, sender, value);
        }
    }

    /** Hands one event to one listener; subclasses may move the call to another thread. */
    protected void deliver(EventListener<? super T> listener, Object sender, T value) {
        listener.onEvent(sender, value);
    }
}
