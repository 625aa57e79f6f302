/*
 * Base metric provider holding a customizer for subclasses; getMetrics returns a new empty list on
 * each call, so subclasses can append to it.
 */
package com.fenterex.metrics.uploader;

import com.fenterex.metrics.model.MetricField;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMetricProvider implements MetricProvider {
    protected ConfigCustomizer config;

    @Override
    public List<MetricField> getMetrics() {
        return new ArrayList();
    }
}
