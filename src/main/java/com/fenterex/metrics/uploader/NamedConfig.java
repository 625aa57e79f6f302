/*
 * A metric provider that also reports a name identifying it.
 */
package com.fenterex.metrics.uploader;

public interface NamedConfig extends MetricProvider {
    String getName();
}
