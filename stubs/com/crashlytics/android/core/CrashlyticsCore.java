// Stand-in for Crashlytics' core (crash reporting service, not served): writes what it is given to
// the system log under the tag "Crashlytics".
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final String TAG = "Crashlytics";

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, "non-fatal", throwable);
        }
    }
}
