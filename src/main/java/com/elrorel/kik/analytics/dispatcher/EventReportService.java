/*
 * Batches analytics events in a static list that is guarded by its own lock, and flushes them to a
 * replaceable Collector. submit appends to the list and, when the list was empty, schedules one
 * flush ten seconds later on a single daemon thread. sendPendingEventsNow takes a snapshot, clears
 * the list, then calls the collector for each event outside the list's lock. The default
 * HttpCollector builds each body on the flushing thread and posts it on its own daemon thread, so
 * neither the submitter nor the flush waits on the network.
 */
package com.elrorel.kik.analytics.dispatcher;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kik.core.net.ConnectionConfig;

/**
 * Collects submitted events and hands the pending ones to the collector: ten seconds after the
 * first of a batch is submitted, or at once when asked to send them. The collector is the event
 * endpoint of the server (POST /analytics, one JSON event with its name under "event") unless
 * another one is set.
 */
public final class EventReportService {
    private static final String TAG = "EventReportService";
    /**
     * Cap on queued events: at the cap each new submit first drops the oldest one, so the queue
     * never holds more than 500.
     */
    private static final int MAX_PENDING = 500;
    private static final long BATCH_DELAY_SECONDS = 10;

    /**
     * Receives events sent to the event collector.
     */
    public interface Collector {
        void send(Context context, String eventName, String json);
    }

    /**
     * Each entry is {eventName, json}; every read and write locks this list itself.
     */
    private static final List<String[]> pending = new ArrayList<>();
    /**
     * Volatile, so a collector set on one thread is seen by the sender thread; null makes a flush
     * return without sending.
     */
    private static volatile Collector collector = new HttpCollector();
    private static final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });

    private EventReportService() {
    }

    public static void setCollector(Collector c) {
        collector = c;
    }

    /**
     * Queues one event; the oldest event is dropped when the queue is full.
     */
    public static void submit(Context context, String eventName, String json) {
        boolean first;
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            // Checked after the drop, so at the cap the list still holds 499 and no second flush
            // is scheduled; only a submit that finds the queue empty schedules one.
            first = pending.isEmpty();
            pending.add(new String[] {eventName, json});
        }
        if (first) {
            sender.schedule(() -> sendPendingEventsNow(context), BATCH_DELAY_SECONDS, TimeUnit.SECONDS);
        }
        Log.d(TAG, "event " + eventName);
    }

    /**
     * The class-level lock keeps two flushes from overlapping, and with no collector the queue is
     * left as it is. The snapshot is sent after the list's lock is released, so submits are not
     * blocked while the collector works.
     */
    public static synchronized void sendPendingEventsNow(Context context) {
        Collector c = collector;
        if (c == null) {
            return;
        }
        List<String[]> toSend;
        synchronized (pending) {
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (String[] event : toSend) {
            c.send(context, event[0], event[1]);
        }
    }

    public static List<String> pendingEventNames() {
        List<String> names = new ArrayList<>();
        synchronized (pending) {
            for (String[] event : pending) {
                names.add(event[0]);
            }
        }
        return names;
    }

    public static String lastPendingEventJson() {
        synchronized (pending) {
            return pending.isEmpty() ? null : pending.get(pending.size() - 1)[1];
        }
    }

    /** Posts each event to the server's /analytics endpoint, off the caller's thread. */
    static final class HttpCollector implements Collector {
        private final ExecutorService poster = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, TAG + "-http");
            t.setDaemon(true);
            return t;
        });

        @Override
        public void send(Context context, String eventName, String json) {
            // Parsing and the URL are worked out here on the flushing thread. The JSON must be an
            // object, and its "event" key is set to the name, replacing any value it had.
            JsonObject event = JsonParser.parseString(json).getAsJsonObject();
            event.addProperty("event", eventName);
            byte[] body = event.toString().getBytes(StandardCharsets.UTF_8);
            String url = ConnectionConfig.fromSettings().getHttpBaseUrl() + "/analytics";
            poster.execute(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        c.setRequestMethod("POST");
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(body);
                        }
                        // Reading the response code makes the request complete; the body is not
                        // read. An IOException is only logged, and the event is not retried.
                        c.getResponseCode();
                    } finally {
                        c.disconnect();
                    }
                } catch (IOException e) {
                    Log.w(TAG, "event " + eventName + " not sent", e);
                }
            });
        }
    }
}
