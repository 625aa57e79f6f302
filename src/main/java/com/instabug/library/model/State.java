/*
 * A snapshot of device and app facts taken for a report. build reads each value once from system
 * services and the SDK's state and stores it. The getters return the stored values, and toJson
 * writes a subset under the backend's keys. Values that can't be read fall back to null, -1,
 * "Unknown", false or 0, step by step.
 */
package com.instabug.library.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.instabug.library.state.SdkStateFacade;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The device and app state sent with a report. Memory and storage are in megabytes.
 */
public class State {

    /**
     * Reported by getSdkVersion and as "sdk_version" in toJson.
     */
    public static final String SDK_VERSION = "4.0";

    private String appVersion;
    private int batteryLevel;
    private String batteryState;
    private String carrier;
    /**
     * Starts empty and build adds nothing to it; toJson leaves it out.
     */
    private JSONArray consoleLog = new JSONArray();
    private String currentView;
    private String screenDensity;
    private String device;
    private boolean deviceRooted;
    /**
     * build leaves this at 0; setDuration sets it.
     */
    private long duration;
    private String userEmail;
    private String instabugLog;
    private String locale;
    private long usedMemory;
    private long totalMemory;
    private String networkLogs;
    private String screenOrientation;
    private String os;
    private long reportedAt;
    private String screenSize;
    private long usedStorage;
    private long totalStorage;
    private String userAttributes;
    private String userData;
    private JSONArray userSteps = new JSONArray();
    private String wifiSSID;
    private boolean wifiEnable;

    /**
     * Reads the state of this device and app now.
     */
    public static State build(Context context) {
        State state = new State();
        // Seconds since the epoch: the milliseconds divided by 1000.
        state.reportedAt = System.currentTimeMillis() / 1000;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Example: versionName "2.1" and versionCode 21 give "2.1 (21)". If the package lookup
            // fails, appVersion is null.
            state.appVersion = info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            state.appVersion = null;
        }
        // Registering with a null receiver only returns the last sticky battery broadcast, so
        // nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // A percentage by integer division: level 45 on scale 50 gives 45 * 100 / 50 = 90. A
            // missing level (-1) or a scale of 0 or less gives -1.
            state.batteryLevel = scale > 0 && level >= 0 ? level * 100 / scale : -1;
            // Any nonzero plugged value, whatever the power source, counts as Charging.
            state.batteryState = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? "Charging" : "Unplugged";
        } else {
            state.batteryLevel = -1;
            state.batteryState = "Unknown";
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        state.carrier = telephony != null ? telephony.getNetworkOperatorName() : null;
        Activity current = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        // The full class name of the tracked activity, or null when none is tracked.
        state.currentView = current != null ? current.getClass().getName() : null;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        state.screenDensity = metrics.densityDpi + "dpi";
        // Pixels in the current orientation with width first, e.g. "1080x1920" in portrait.
        state.screenSize = metrics.widthPixels + "x" + metrics.heightPixels;
        state.screenOrientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
        state.device = Build.MANUFACTURER + " " + Build.MODEL;
        // Root is inferred only from an su binary at one of these two paths.
        state.deviceRooted = new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
        state.userEmail = SdkStateFacade.getUserEmail();
        state.userData = SdkStateFacade.getUserData();
        state.locale = Locale.getDefault().toString();
        state.os = "OS Level " + Build.VERSION.SDK_INT;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        // Bytes become megabytes by integer division, e.g. 3,221,225,472 bytes gives 3072.
        state.totalMemory = memory.totalMem / (1024 * 1024);
        // Used memory is total minus available, subtracted in bytes before dividing: 3,221,225,472
        // total and 1,073,741,824 available give 2048.
        state.usedMemory = (memory.totalMem - memory.availMem) / (1024 * 1024);
        try {
            // Measures the data partition in megabytes, the same way as memory. If StatFs throws a
            // RuntimeException, both storage values become 0.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            state.totalStorage = stat.getTotalBytes() / (1024 * 1024);
            state.usedStorage = (stat.getTotalBytes() - stat.getAvailableBytes()) / (1024 * 1024);
        } catch (RuntimeException e) {
            state.totalStorage = 0;
            state.usedStorage = 0;
        }
        // Wi-Fi is looked up through the application context. When the service is null, wifiEnable
        // stays false and wifiSSID stays null.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            state.wifiEnable = wifi.isWifiEnabled();
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            // The SSID is stored as getSSID returns it, quotes included if any.
            state.wifiSSID = wifiInfo != null ? wifiInfo.getSSID() : null;
        }
        return state;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * -1 means the level could not be read.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getBatteryState() {
        return batteryState;
    }

    public String getCarrier() {
        return carrier;
    }

    public JSONArray getConsoleLog() {
        return consoleLog;
    }

    public String getCurrentView() {
        return currentView;
    }

    public String getScreenDensity() {
        return screenDensity;
    }

    public String getDevice() {
        return device;
    }

    public boolean isDeviceRooted() {
        return deviceRooted;
    }

    public long getDuration() {
        return duration;
    }

    public State setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getInstabugLog() {
        return instabugLog;
    }

    public String getLocale() {
        return locale;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public String getNetworkLogs() {
        return networkLogs;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public String getOS() {
        return os;
    }

    public long getReportedAt() {
        return reportedAt;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public long getUsedStorage() {
        return usedStorage;
    }

    public long getTotalStorage() {
        return totalStorage;
    }

    public String getUserAttributes() {
        return userAttributes;
    }

    public String getUserData() {
        return userData;
    }

    public JSONArray getUserSteps() {
        return userSteps;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public boolean isWifiEnable() {
        return wifiEnable;
    }

    /**
     * Writes only these keys; consoleLog, userSteps, instabugLog, networkLogs and userAttributes
     * are not included. With org.json, putting a null value removes the key, so null fields such
     * as carrier are absent rather than written as null.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("app_version", appVersion)
                .put("battery_level", batteryLevel)
                .put("battery_state", batteryState)
                .put("carrier", carrier)
                .put("current_view", currentView)
                .put("density", screenDensity)
                .put("device", device)
                .put("device_rooted", deviceRooted)
                .put("duration", duration)
                .put("email", userEmail)
                .put("locale", locale)
                .put("memory_used", usedMemory)
                .put("memory_total", totalMemory)
                .put("orientation", screenOrientation)
                .put("os", os)
                .put("reported_at", reportedAt)
                .put("screen_size", screenSize)
                .put("sdk_version", SDK_VERSION)
                .put("storage_used", usedStorage)
                .put("storage_total", totalStorage)
                .put("user_data", userData)
                .put("wifi_ssid", wifiSSID)
                .put("wifi_state", wifiEnable);
    }
}
