package kik.core.util;

/**
 * Receives one value when something finishes.
 */
public interface Callback<T> {
    void call(T value);
}
