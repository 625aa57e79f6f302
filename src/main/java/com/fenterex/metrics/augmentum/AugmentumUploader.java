/*
 * Turns each delivered metric config into one JSON event and hands it to the batcher to store. If
 * an endpoint is known, it then queues uploadAll on a single background thread. uploadAll drains
 * the store in batches of up to 50, removing each only after post gets a 2xx reply. The first
 * failure stops the drain and leaves the rest for the next delivery or setEndpoint call.
 */
package com.fenterex.metrics.augmentum;

import com.fenterex.metrics.dispatch.BuildCallback;
import com.fenterex.metrics.model.MetricContext;
import com.fenterex.metrics.model.MetricField;
import com.fenterex.metrics.uploader.NamedConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * The metrics pipeline's deliverer: each delivered metric becomes an event stamped with the
 * user, the device and both clocks; it is recorded, and the recorded events are posted in
 * batches as {"platform", "events": [...]} to the endpoint set with setEndpoint. Events stay
 * recorded until an upload of them succeeds.
 */
public final class AugmentumUploader implements BuildCallback
{
    public interface AugmentumUserInfo
    {
        String getUserId();

        String getUsername();

        String getDeviceId();
    }

    private final AugmentumUserInfo userInfo;
    private final AugmentumClock clock;
    private final String platform;
    private final Logger log;
    private final AugmentumBatcher batcher;
    private final AugmentumStore store;
    /**
     * One thread, so drains never overlap: the batch a drain reads is still the oldest events when
     * it removes them, since deliveries only append.
     */
    private final ExecutorService uploads = Executors.newSingleThreadExecutor();
    /**
     * Volatile because setEndpoint's caller writes it while delivering threads and the upload
     * thread read it.
     */
    private volatile String endpoint;

    public AugmentumUploader(AugmentumUserInfo userInfo, AugmentumClock clock, String platform, Logger log, AugmentumBatcher batcher, AugmentumStore store)
    {
        this.userInfo = userInfo;
        this.clock = clock;
        this.platform = platform;
        this.log = log;
        this.batcher = batcher;
        this.store = store;
    }

    /** Where the batches go; until it is set, events are only recorded. */
    public void setEndpoint(String endpoint)
    {
        this.endpoint = endpoint;
        // Queues a drain of events recorded before the endpoint was known; with null the drain
        // returns at once.
        uploads.execute(this::uploadAll);
    }

    @Override
    public void deliver(NamedConfig config, MetricContext context)
    {
        try {
            JSONObject metrics = new JSONObject();
            List<MetricField> fields = config.getMetrics();
            for (MetricField field : fields) {
                Object value = field.getValue() == null ? null : field.getValue().getValue();
                // A field with no value, or one whose value is null, is written as JSON null,
                // because org.json's put with a null value removes the key instead of storing it.
                metrics.put(field.getName(), value == null ? JSONObject.NULL : value);
            }
            JSONObject event = new JSONObject()
                    .put("name", config.getName())
                    .put("user_id", userInfo.getUserId() == null ? JSONObject.NULL : userInfo.getUserId())
                    .put("username", userInfo.getUsername() == null ? JSONObject.NULL : userInfo.getUsername())
                    .put("device_id", userInfo.getDeviceId() == null ? JSONObject.NULL : userInfo.getDeviceId())
                    .put("device_time", clock.getDeviceTime())
                    .put("server_time", clock.getServerTime())
                    .put("client_instance_id", context.getClientInstanceId())
                    .put("app_version", context.getAppVersion())
                    .put("metrics", metrics);
            batcher.record(event);
        }
        catch (JSONException e) {
            log.warn("could not record metric " + config.getName(), e);
            // Nothing was recorded, so no upload is queued.
            return;
        }
        // Each recorded event queues a drain; drains that find the store already emptied return at
        // once.
        if (endpoint != null) {
            uploads.execute(this::uploadAll);
        }
    }

    private void uploadAll()
    {
        // Read once, so the whole drain posts to one endpoint even if setEndpoint changes it
        // meanwhile.
        String target = endpoint;
        // Ends only through the returns below: 120 stored events post as 50, 50 and 20, and then
        // the empty batch ends it.
        while (target != null) {
            List<JSONObject> batch = batcher.nextBatch();
            if (batch.isEmpty()) {
                return;
            }
            if (!post(target, batch)) {
                // The failed batch stays stored and is the first one the next drain posts.
                batcher.uploadFailed();
                return;
            }
            batcher.uploaded(batch.size());
        }
    }

    private boolean post(String target, List<JSONObject> batch)
    {
        HttpURLConnection connection = null;
        try {
            byte[] body = new JSONObject().put("platform", platform).put("events", new JSONArray(batch)).toString().getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Only 2xx counts as delivered; any other code, such as a redirect or 500, keeps the
            // batch stored.
            return code >= 200 && code < 300;
        }
        catch (IOException | JSONException e) {
            log.warn("metrics upload failed", e);
            return false;
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
