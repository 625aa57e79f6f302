package com.fenterex.performance.metrics;

/**
 * Keeps the performance metrics in flight; Overlord is the implementation.
 */
public interface PerformanceTracker
{
    long getTimestamp();

    void track(ChatLoadMetric metric);
}
