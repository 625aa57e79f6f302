/*
 * Formats nested string maps of metrics into one String, records an event from a ProtoStorage, and
 * exposes its MetricsClient.
 */
package kik.core.interfaces;

import com.fenterex.clientmetrics.MetricsClient;

import java.util.Map;

import kik.core.storage.ProtoStorage;

public interface MetricsReporter {
    /**
     * Keys map to inner maps of string pairs.
     */
    String formatMetrics(Map<String, Map<String, String>> params);

    void recordEvent(ProtoStorage protoStorage);

    MetricsClient getMetricsClient();
}
