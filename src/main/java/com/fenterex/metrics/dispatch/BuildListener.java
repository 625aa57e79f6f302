/*
 * Gets a chance to populate a metric context builder before it is built.
 */
package com.fenterex.metrics.dispatch;

import com.fenterex.metrics.model.MetricContext;

public interface BuildListener {
    void visit(MetricContext.Builder builder);
}
