/*
 * Receives a named config together with the built metric context for delivery.
 */
package com.fenterex.metrics.dispatch;

import com.fenterex.metrics.model.MetricContext;
import com.fenterex.metrics.uploader.NamedConfig;

public interface BuildCallback {
    void deliver(NamedConfig namedConfig, MetricContext context);
}
