/*
 * Collects UI click events in one process-wide list behind a synchronized singleton.
 */
package com.instabug.library.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the SDK's UI events (which view was clicked on which screen), newest last.
 */
public final class AnalyticsObserver {

    private static AnalyticsObserver instance;
    private final List<String> events = new ArrayList<>();

    public static synchronized AnalyticsObserver getInstance() {
        if (instance == null) {
            instance = new AnalyticsObserver();
        }
        return instance;
    }

    public final synchronized void catchUIClickingEvent(String viewName, String screenName) {
        // Stored as screen then view, e.g. "chat:instabug_btn_send"; duplicates are kept.
        events.add(screenName + ":" + viewName);
    }

    public final synchronized List<String> getEvents() {
        // Returns a read-only copy, so events caught later don't change a list already handed out.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
