// Stand-in for Crashlytics (crash reporting service, not served): keeps the logged messages and
// caught exceptions on this device, in the system log, instead of sending them to the vendor.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        INSTANCE.core.log(message);
    }

    public static void logException(Throwable throwable) {
        INSTANCE.core.logException(throwable);
    }
}
