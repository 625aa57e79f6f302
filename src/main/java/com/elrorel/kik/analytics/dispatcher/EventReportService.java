package com.elrorel.kik.analytics.dispatcher;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects submitted events and hands the pending ones to the collector when asked to send them.
 * Until a collector is set the events stay pending.
 */
public final class EventReportService {
    private static final String TAG = "EventReportService";
    private static final int MAX_PENDING = 500;

    /**
     * Receives events sent to the event collector.
     */
    public interface Collector {
        void send(Context context, String eventName, String json);
    }

    private static final List<String[]> pending = new ArrayList<>();
    private static volatile Collector collector;

    private EventReportService() {
    }

    public static void setCollector(Collector c) {
        collector = c;
    }

    /**
     * Queues one event; the oldest event is dropped when the queue is full.
     */
    public static void submit(Context context, String eventName, String json) {
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) {
                pending.remove(0);
            }
            pending.add(new String[] {eventName, json});
        }
        Log.d(TAG, "event " + eventName);
    }

    public static void sendPendingEventsNow(Context context) {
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
}
