package com.fenterex.metrics.model;

/**
 * The value of a metric; each kind of value is a subclass for its type.
 */
public abstract class MetricValue<T> {
    private final T value;

    protected MetricValue(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
