/*
 * Hook base class whose configure does nothing unless overridden.
 */
package com.fenterex.metrics.uploader;

public abstract class ConfigCustomizer {
    protected void configure(MetricProvider config) {
    }
}
