package com.fenterex.performance.metrics;

/**
 * The app's performance metrics handle, handed to Mixpanel's config; it carries no state of its
 * own yet.
 */
public class PerformanceMetrics
{
    public PerformanceMetrics()
    {
    }
}
