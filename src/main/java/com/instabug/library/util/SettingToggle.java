/*
 * Holds one boolean in its own preferences file, written by the static enable and disable and read
 * by instances.
 */
package com.instabug.library.util;

import android.content.Context;

/**
 * A switch kept in the SDK's preferences; isEnabled reads it through the context given.
 */
public final class SettingToggle {

    private static final String PREFS = "instabug_setting_toggle";
    private static final String KEY = "enabled";
    private final Context context;

    public SettingToggle(Context context) {
        // Kept as the application context so an instance doesn't hold an Activity.
        this.context = context.getApplicationContext();
    }

    public final boolean isEnabled() {
        // Reads the file on each call, so a later enable or disable is seen at once; false until
        // enable runs.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void enable(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply();
    }

    public static void disable(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, false).apply();
    }
}
