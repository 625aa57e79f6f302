/*
 * Keeps every tracked chat load metric in a list that nothing here removes from, and gives
 * timestamps on the same clock that ChatLoadMetric's timers use.
 */
package com.fenterex.performance.metrics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the metrics being timed, on the elapsed-realtime clock.
 */
public class Overlord implements PerformanceTracker
{
    private final List<ChatLoadMetric> tracked = new ArrayList<>();

    @Override
    public long getTimestamp()
    {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void track(ChatLoadMetric metric)
    {
        tracked.add(metric);
    }

    public synchronized List<ChatLoadMetric> getTracked()
    {
        // A copy taken under the lock, so callers can iterate it while other threads keep
        // tracking.
        return new ArrayList<>(tracked);
    }
}
