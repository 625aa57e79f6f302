/*
 * Reads and writes the SDK's saved values as typed keys in one SharedPreferences file, through the
 * static prefs field that init fills. Each getter names its key and the default it returns while
 * the key is absent. Each setter writes one key with apply(), which updates the in-memory values
 * at once, so a following getter sees the new value, and saves to disk in the background. The
 * remove-style methods delete a key so its getter falls back to its default. Every method but init
 * dereferences prefs, so a call before init throws NullPointerException.
 */
package com.instabug.library.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.InstabugColorTheme;

/**
 * The SDK's settings kept across restarts, in its own preferences file. init must run before any
 * other call.
 */
public final class PersistentSettings {

    /**
     * Shared by every method; null until init runs, and replaced by a fresh lookup of the same
     * file if init runs again.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // The application context is used so the static field never holds on to an Activity;
        // private mode keeps the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static String getAppToken() {
        // Returns null, not an empty string, when no token was saved; the same holds for the other
        // string keys here that have no explicit default.
        return prefs.getString("app_token", null);
    }

    public static void setAppToken(String value) {
        // Passing null to putString removes the key, so the getter returns null again.
        prefs.edit().putString("app_token", value).apply();
    }

    public static String getUserName() {
        return prefs.getString("user_name", null);
    }

    public static void setUserName(String value) {
        prefs.edit().putString("user_name", value).apply();
    }

    public static String getUserEmail() {
        return prefs.getString("user_email", null);
    }

    public static void setUserEmail(String value) {
        prefs.edit().putString("user_email", value).apply();
    }

    public static String getUserData() {
        return prefs.getString("user_data", null);
    }

    public static void setUserData(String value) {
        prefs.edit().putString("user_data", value).apply();
    }

    public static String getBuildVersion() {
        return prefs.getString("build_version", null);
    }

    public static void setBuildVersion(String value) {
        prefs.edit().putString("build_version", value).apply();
    }

    public static String getAppName() {
        return prefs.getString("app_name", null);
    }

    public static void setAppName(String value) {
        prefs.edit().putString("app_name", value).apply();
    }

    public static String getEnvironment() {
        return prefs.getString("environment", null);
    }

    public static void setEnvironment(String value) {
        prefs.edit().putString("environment", value).apply();
    }

    public static String getSdkLanguage() {
        return prefs.getString("sdk_language", null);
    }

    public static void setSdkLanguage(String value) {
        prefs.edit().putString("sdk_language", value).apply();
    }

    public static boolean isReplayEnabled() {
        // Defaults to true, unlike most flags here; replay_enabled, chat_enabled,
        // crash_reporting_enabled, show_report_hint, timestamp_enabled and success_screen_enabled
        // all read true while unset.
        return prefs.getBoolean("replay_enabled", true);
    }

    public static void setReplayEnabled(boolean value) {
        prefs.edit().putBoolean("replay_enabled", value).apply();
    }

    public static boolean isBackgroundEnabled() {
        return prefs.getBoolean("background_enabled", false);
    }

    public static void setBackgroundEnabled(boolean value) {
        prefs.edit().putBoolean("background_enabled", value).apply();
    }

    public static boolean isPushEnabled() {
        return prefs.getBoolean("push_enabled", false);
    }

    public static void setPushEnabled(boolean value) {
        prefs.edit().putBoolean("push_enabled", value).apply();
    }

    public static boolean isAutoCaptureEnabled() {
        return prefs.getBoolean("auto_capture_enabled", false);
    }

    public static void setAutoCaptureEnabled(boolean value) {
        prefs.edit().putBoolean("auto_capture_enabled", value).apply();
    }

    public static boolean isAppStoreRated() {
        return prefs.getBoolean("app_store_rated", false);
    }

    public static void setAppStoreRated(boolean value) {
        prefs.edit().putBoolean("app_store_rated", value).apply();
    }

    public static boolean isPromptShown() {
        return prefs.getBoolean("prompt_shown", false);
    }

    public static void setPromptShown(boolean value) {
        prefs.edit().putBoolean("prompt_shown", value).apply();
    }

    public static boolean isRatingDialogShown() {
        return prefs.getBoolean("rating_dialog_shown", false);
    }

    public static void setRatingDialogShown(boolean value) {
        prefs.edit().putBoolean("rating_dialog_shown", value).apply();
    }

    public static boolean isMultiLanguageEnabled() {
        return prefs.getBoolean("multi_language_enabled", false);
    }

    public static void setMultiLanguageEnabled(boolean value) {
        prefs.edit().putBoolean("multi_language_enabled", value).apply();
    }

    public static boolean isCommentRequired() {
        return prefs.getBoolean("comment_required", false);
    }

    public static void setCommentRequired(boolean value) {
        prefs.edit().putBoolean("comment_required", value).apply();
    }

    public static boolean isPromptEnabled() {
        return prefs.getBoolean("prompt_enabled", false);
    }

    public static void setPromptEnabled(boolean value) {
        prefs.edit().putBoolean("prompt_enabled", value).apply();
    }

    public static boolean isChatEnabled() {
        return prefs.getBoolean("chat_enabled", true);
    }

    public static void setChatEnabled(boolean value) {
        prefs.edit().putBoolean("chat_enabled", value).apply();
    }

    public static boolean isCrashReportingEnabled() {
        return prefs.getBoolean("crash_reporting_enabled", true);
    }

    public static void setCrashReportingEnabled(boolean value) {
        prefs.edit().putBoolean("crash_reporting_enabled", value).apply();
    }

    /**
     * This flag and the six after it, down to isDebugMode, have getters only; nothing in this
     * class writes their keys, though clearDebugState removes debug_mode.
     */
    public static boolean isEmailRequired() {
        return prefs.getBoolean("email_required", false);
    }

    public static boolean isLocalizationEnabled() {
        return prefs.getBoolean("localization_enabled", false);
    }

    public static boolean isWelcomeMessageShown() {
        return prefs.getBoolean("welcome_message_shown", false);
    }

    public static boolean isShowReportHint() {
        return prefs.getBoolean("show_report_hint", true);
    }

    public static boolean isTimestampEnabled() {
        return prefs.getBoolean("timestamp_enabled", true);
    }

    public static boolean isSuccessScreenEnabled() {
        return prefs.getBoolean("success_screen_enabled", true);
    }

    public static boolean isDebugMode() {
        return prefs.getBoolean("debug_mode", false);
    }

    public static long getLastSessionTime() {
        // Long keys default to 0 while unset; reading a key that was stored with another type,
        // such as an int, throws ClassCastException.
        return prefs.getLong("last_session_time", 0);
    }

    public static void setLastSessionTime(long value) {
        prefs.edit().putLong("last_session_time", value).apply();
    }

    public static long getSessionCount() {
        return prefs.getLong("session_count", 0);
    }

    public static void setSessionCount(long value) {
        prefs.edit().putLong("session_count", value).apply();
    }

    public static long getSessionDuration() {
        return prefs.getLong("session_duration", 0);
    }

    public static void setSessionDuration(long value) {
        prefs.edit().putLong("session_duration", value).apply();
    }

    public static long getNetworkTime() {
        return prefs.getLong("network_time", 0);
    }

    public static void setNetworkTime(long value) {
        prefs.edit().putLong("network_time", value).apply();
    }

    public static String getPrimaryColor() {
        // Defaults to the hex string #1D82DC; the value is kept as text and not parsed here, so a
        // malformed string is stored as given.
        return prefs.getString("primary_color", "#1D82DC");
    }

    public static void setPrimaryColor(String value) {
        prefs.edit().putString("primary_color", value).apply();
    }

    /**
     * Where the report and chat uploads go; null until set.
     */
    public static String getApiUrl() {
        return prefs.getString("api_url", null);
    }

    public static void setApiUrl(String value) {
        prefs.edit().putString("api_url", value).apply();
    }

    public static long getSessionTimeout() {
        // The only long key with a non-zero default: 30000 while unset.
        return prefs.getLong("session_timeout", 30000);
    }

    public static void setSessionTimeout(long value) {
        prefs.edit().putLong("session_timeout", value).apply();
    }

    public static int getReportDelay() {
        // An int key: default 0, written with putInt, so the getter and setter must both keep it
        // an int.
        return prefs.getInt("report_delay", 0);
    }

    public static void setReportDelay(int value) {
        prefs.edit().putInt("report_delay", value).apply();
    }

    public static boolean isTracking() {
        // Read-only here apart from resetTracking, which deletes the key so this returns false
        // again.
        return prefs.getBoolean("tracking", false);
    }

    public static void resetTracking() {
        prefs.edit().remove("tracking").apply();
    }

    public static boolean isSessionActive() {
        return prefs.getBoolean("session_active", false);
    }

    public static void setSessionActive(boolean value) {
        prefs.edit().putBoolean("session_active", value).apply();
    }

    public static void endSession() {
        // Makes the same write as setSessionActive(false).
        prefs.edit().putBoolean("session_active", false).apply();
    }

    public static long getLastReportTime() {
        return prefs.getLong("last_report_time", 0);
    }

    public static void setLastReportTime(long value) {
        prefs.edit().putLong("last_report_time", value).apply();
    }

    public static void clearLastReportTime() {
        // Removing the key makes getLastReportTime return 0, the same as a report time that was
        // never set.
        prefs.edit().remove("last_report_time").apply();
    }

    public static int getInvocationCount() {
        return prefs.getInt("invocation_count", 0);
    }

    public static void incrementInvocationCount() {
        // Reads the current count and writes one more, so 3 becomes 4 and an unset count goes from
        // 0 to 1; the read and the write are two separate steps.
        prefs.edit().putInt("invocation_count", getInvocationCount() + 1).apply();
    }

    public static void resetInvocationCount() {
        // Deleting the key resets the count to its default of 0.
        prefs.edit().remove("invocation_count").apply();
    }

    public static void clearDebugState() {
        // Removes debug_mode so isDebugMode falls back to false.
        prefs.edit().remove("debug_mode").apply();
    }

    public static InstabugColorTheme getColorTheme() {
        // Stores the enum constant's name; unset gives InstabugColorThemeLight, and a stored text
        // that names no constant makes valueOf throw IllegalArgumentException.
        return InstabugColorTheme.valueOf(prefs.getString("color_theme", InstabugColorTheme.InstabugColorThemeLight.name()));
    }

    public static void setColorTheme(InstabugColorTheme value) {
        // value.name() throws NullPointerException for a null theme, so nothing is written in that
        // case.
        prefs.edit().putString("color_theme", value.name()).apply();
    }
}
