package com.elrorel.kik.analytics;

import android.content.Context;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

public class Reporter implements IReporter {

    private Context mContext;
    
    public Reporter(final Context context) {
        // Holds the application context so a long-lived reporter does not retain an activity.
        mContext = context.getApplicationContext();
    }
    
    @Override
    public void report(AnalyticsEvent.Builder eventBuilder) {
        Reporter.report(mContext, eventBuilder);
    }

    /**
     * Puts the module in test mode, which silences the exception logged when
     * an event is reported before the reporter is ready.
     */
    public static void setInTestMode(boolean inTestMode) {
        VideoAppModule.setInTestMode();
    }
    
    /**
     * Builds the event and submits it to the event collector. If the reporter is not ready
     * and not in test mode, the failure is logged to Crashlytics instead.
     */
    public static void report(Context context, AnalyticsEvent.Builder eventBuilder) {
        try {
            // A null context and a reporter that is not ready are treated alike: the event is
            // dropped, not queued.
            if (context == null || !VideoAppModule.isReporterReady()) {
                if (!VideoAppModule.isInTestMode()) {
                    // Placeholder used in the log message when no builder was given.
                    String eventName = "null";
                    if (eventBuilder != null) {
                        eventName = eventBuilder.eventName();
                    }
                    VideoAppModule.logExceptionToCrashlytics(new ReporterNotReadyException("Attempt to send analytics event but reporter has not yet been set up. eventName:" + eventName));
                }
            } else {

                // A missing required property is logged, not rethrown, so the caller never sees
                // that failure.
                AnalyticsEvent event = eventBuilder.create();
                reportToEventCollector(context, event);
            }
        } catch (PropertyValueMissingException e) {
            // log the error to Crashlytics
            VideoAppModule.logExceptionToCrashlytics(e);
        }
    }

    private static void reportToEventCollector(Context context, Event event) {
        // Only the event name and the JSON string are handed to the service.
        EventReportService.submit(context.getApplicationContext(), event.name, event.json.toString());
    }

    /**
     * Asks event collector to send pending events now
     */
    public static void sendPendingReportsToEventCollector(Context context) {
        // A null context is ignored.
        if (context != null) {
            EventReportService.sendPendingEventsNow(context.getApplicationContext());
        }
    }

}
