package com.fenterex.events;

/**
 * Receives the events of an {@link EventStream}: the object that fired the event and its value.
 */
public interface EventListener<T> {
    void onEvent(Object sender, T value);
}
