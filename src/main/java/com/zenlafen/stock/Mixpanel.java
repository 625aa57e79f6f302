/*
 * Collects analytics events and posts them in batches. A builder from track() gathers properties,
 * and send() stamps the event and hands it to enqueue, which may call flush. flush moves the whole
 * queue into one JSON array under the queue's lock and posts it on a single background thread. A
 * failed post puts the batch back at the front of the queue. The endpoint is resolved anew on each
 * flush.
 */
package com.zenlafen.stock;

import android.content.SharedPreferences;

import com.fenterex.mixpanel.MixpanelConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;
import kik.core.storage.ProtoStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Analytics events: track(name) starts one, put(key, value) adds properties and send() queues
 * it. Queued events are posted as one JSON array to the analytics endpoint read from the
 * preference ENDPOINT_KEY (else the one of the server in the connection settings), once BATCH_SIZE
 * are waiting or an event is marked immediate. With no endpoint set, events wait in the queue.
 */
public class Mixpanel implements kik.core.Analytics
{
    /**
     * Read on every flush, so a change takes effect on the next batch.
     */
    public static final String ENDPOINT_KEY = "mixpanel_endpoint";
    /**
     * The 20th waiting event triggers a flush.
     */
    static final int BATCH_SIZE = 20;
    private static final Logger log = LoggerFactory.getLogger("Mixpanel");

    private final ProtoStore storage;
    private final ICommunication communication;
    private final LocalStorage localStorage;
    private final UserStore userStore;
    private final SharedPreferences preferences;
    private final MixpanelConfig config;
    /**
     * Guarded by its own monitor: filled by senders, drained by flush, and refilled by the
     * uploader thread after a failed post.
     */
    private final List<JSONObject> queue = new ArrayList<>();
    /**
     * A single worker, so batches are posted one at a time in the order flush hands them over.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    public Mixpanel(ProtoStore storage, ICommunication communication, LocalStorage localStorage, UserStore userStore, SharedPreferences preferences, MixpanelConfig config)
    {
        this.storage = storage;
        this.communication = communication;
        this.localStorage = localStorage;
        this.userStore = userStore;
        this.preferences = preferences;
        this.config = config;
    }

    public Event track(String name)
    {
        return new Event(this, name);
    }

    public Event createEvent(String name)
    {
        return track(name);
    }

    public Event event(String name)
    {
        return track(name);
    }

    /**
     * The preference's endpoint, else the analytics endpoint of the server the connection settings
     * name (ConnectionConfig); null while neither is set.
     */
    private String endpoint()
    {
        String endpoint = preferences == null ? null : preferences.getString(ENDPOINT_KEY, null);
        // The fallback is tried only when the host system property is set; otherwise null keeps
        // events queued.
        if (endpoint == null && System.getProperty(ConnectionConfig.HOST_PROPERTY) != null) {
            endpoint = ConnectionConfig.fromSettings().getHttpBaseUrl() + "/analytics";
        }
        return endpoint;
    }

    /** Posts every queued event now; on failure they go back to the queue. */
    public void flush()
    {
        // Resolved before taking the lock; when it is null the queue is kept whole for a later
        // flush.
        final String endpoint = endpoint();
        final JSONArray batch = new JSONArray();
        synchronized (queue) {
            if (endpoint == null || queue.isEmpty()) {
                return;
            }
            // Copying and clearing under one lock means events sent during the upload start a new
            // batch and are never posted twice.
            for (JSONObject event : queue) {
                batch.put(event);
            }
            queue.clear();
        }
        // The network call runs on the uploader thread, so flush, and send() through it, return at
        // once.
        uploader.execute(() -> {
            if (!post(endpoint, batch)) {
                synchronized (queue) {
                    // Inserting at indices 0..n-1 puts the failed batch back ahead of events
                    // queued in the meantime, in its own order: batch [a, b] with queue [c]
                    // becomes [a, b, c].
                    for (int i = 0; i < batch.length(); i++) {
                        queue.add(i, batch.optJSONObject(i));
                    }
                }
            }
        });
    }

    int getQueuedCount()
    {
        synchronized (queue) {
            return queue.size();
        }
    }

    void enqueue(JSONObject event, boolean immediate)
    {
        int size;
        synchronized (queue) {
            queue.add(event);
            size = queue.size();
        }
        // flush is called outside the lock because it takes the lock itself. With no endpoint set,
        // each send after the threshold tries flush again.
        if (immediate || size >= BATCH_SIZE) {
            flush();
        }
    }

    void addDefaults(JSONObject properties) throws JSONException
    {
        if (config != null && config.getAccountInfo() != null) {
            // putOpt skips a null value, so a missing username or device id leaves its key out.
            properties.putOpt("distinct_id", config.getAccountInfo().getUsername());
            properties.putOpt("Device ID", config.getAccountInfo().getDeviceId());
        }
        if (communication != null) {
            properties.put("Network Is Connected", communication.isRunning());
        }
    }

    private static boolean post(String endpoint, JSONArray batch)
    {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Only a 2xx status counts as delivered; any other status has the batch requeued by
            // flush.
            return code >= 200 && code < 300;
        }
        catch (IOException e) {
            // An I/O error is logged and reported as a failure, so the batch is requeued.
            log.warn("analytics upload failed", e);
            return false;
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** One event under construction. */
    public static class EventBuilder<T extends EventBuilder<T>>
    {
        private final Mixpanel mixpanel;
        private final JSONObject properties = new JSONObject();
        private final String name;
        private boolean immediate;
        private boolean sent;

        EventBuilder(Mixpanel mixpanel, String name)
        {
            this.mixpanel = mixpanel;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        private T self()
        {
            // The cast holds as long as each subclass passes itself as T, as Event does.
            return (T) this;
        }

        public T put(String key, Object value)
        {
            try {
                // JSONObject.NULL keeps the key with a JSON null; putting a plain null would
                // remove the key.
                properties.put(key, value == null ? JSONObject.NULL : value);
            }
            catch (JSONException e) {
                log.warn("bad property " + key, e);
            }
            return self();
        }

        public T includeDefaults()
        {
            try {
                // Defaults overwrite keys of the same name put earlier; keys put afterwards
                // replace the defaults.
                mixpanel.addDefaults(properties);
            }
            catch (JSONException e) {
                log.warn("bad default property", e);
            }
            return self();
        }

        /**
         * prepare, build, addDefaults, addCommonProperties and addBaseProperties each only call
         * includeDefaults.
         */
        public T prepare()
        {
            return includeDefaults();
        }

        public T build()
        {
            return includeDefaults();
        }

        public T addDefaults()
        {
            return includeDefaults();
        }

        public T addCommonProperties()
        {
            return includeDefaults();
        }

        public T addBaseProperties()
        {
            return includeDefaults();
        }

        public T markImmediate()
        {
            // The event then flushes the whole queue as soon as it is sent.
            immediate = true;
            return self();
        }

        /** Queues the event once; a second send does nothing. */
        public void send()
        {
            if (sent) {
                return;
            }
            // Set before the event is built, so an event that fails to build cannot be sent again.
            sent = true;
            JSONObject event = new JSONObject();
            try {
                // Stamped at send time in epoch milliseconds, replacing any "time" property put
                // earlier.
                properties.put("time", System.currentTimeMillis());
                event.put("event", name);
                event.put("properties", properties);
            }
            catch (JSONException e) {
                log.warn("bad event " + name, e);
                return;
            }
            mixpanel.enqueue(event, immediate);
        }
    }

    /**
     * Closes the self type with itself, so chained calls return Event.
     */
    public static final class Event extends EventBuilder<Event>
    {
        Event(Mixpanel mixpanel, String name)
        {
            super(mixpanel, name);
        }
    }
}
