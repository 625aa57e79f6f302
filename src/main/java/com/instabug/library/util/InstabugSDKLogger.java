/*
 * Writes to Android's Log at verbose, debug, info or error level, deriving each tag from the
 * caller object's class.
 */
package com.instabug.library.util;

import android.util.Log;

/**
 * The SDK's log, tagged with the class of the object that logs.
 */
public final class InstabugSDKLogger {

    private static String tag(Object source) {
        // A null source, or an anonymous class whose simple name is empty, gives just Instabug-; a
        // SettingsManager source gives Instabug-SettingsManager.
        return "Instabug-" + (source == null ? "" : source.getClass().getSimpleName());
    }

    public static void v(Object source, String message) {
        Log.v(tag(source), message);
    }

    public static void d(Object source, String message) {
        Log.d(tag(source), message);
    }

    public static void i(Object source, String message) {
        Log.i(tag(source), message);
    }

    public static void e(Object source, String message) {
        Log.e(tag(source), message);
    }

    public static void e(Object source, String message, Throwable throwable) {
        Log.e(tag(source), message, throwable);
    }
}
