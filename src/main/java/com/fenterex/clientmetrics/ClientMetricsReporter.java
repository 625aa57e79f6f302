package com.fenterex.clientmetrics;

import java.util.Map;

import kik.core.interfaces.MetricsReporter;
import kik.core.storage.ProtoStorage;

import org.json.JSONObject;

/**
 * The app's metrics reporter: one metrics client collects the user events the screens log, and
 * grouped metric values are written out as JSON.
 */
public class ClientMetricsReporter implements MetricsReporter
{
    private final MetricsClient client = new MetricsClient();

    /** The groups of values as one JSON object: {"group": {"key": "value", ...}, ...}. */
    @Override
    public String formatMetrics(Map<String, Map<String, String>> params)
    {
        JSONObject json = new JSONObject();
        if (params != null) {
            try {
                for (Map.Entry<String, Map<String, String>> group : params.entrySet()) {
                    json.put(group.getKey(), group.getValue() == null ? new JSONObject() : new JSONObject(group.getValue()));
                }
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json.toString();
    }

    /** The client's events are protocol buffers that a proto store can't hold: they stay in the client. */
    @Override
    public void recordEvent(ProtoStorage protoStorage)
    {
    }

    @Override
    public MetricsClient getMetricsClient()
    {
        return client;
    }
}
