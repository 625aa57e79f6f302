/*
 * Exposes the metric fields a config contributes, as a list.
 */
package com.fenterex.metrics.uploader;

import com.fenterex.metrics.model.MetricField;

import java.util.List;

public interface MetricProvider {
    List<MetricField> getMetrics();
}
