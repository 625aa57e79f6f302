package com.elrorel.kik.analytics;

/**
 * Basic API for reporters.
 */
public interface IReporter {

    /**
     * Builds the event from the given builder and submits it for delivery.
     */
    public void report(AnalyticsEvent.Builder eventBuilder);

}
