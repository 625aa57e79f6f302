package com.fenterex.metrics.model;

/**
 * One named metric that a metrics provider reports, with its value.
 */
public class MetricField<V extends MetricValue<?>> {
    private final String name;
    private final V value;

    public MetricField(String name, V value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final V getValue() {
        return value;
    }
}
