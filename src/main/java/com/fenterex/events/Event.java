package com.fenterex.events;

/**
 * The event stream that the core's stores and services hand out; {@link EventSource#getEventStream()}
 * gives one.
 */
public interface Event<T> extends EventStream<T> {
}
