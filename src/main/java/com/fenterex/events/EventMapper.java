package com.fenterex.events;

/**
 * Maps one value to another, as used by {@link Promises#map} and {@link Promises#chain}.
 */
public interface EventMapper<I, O> {
    O map(I value);
}
