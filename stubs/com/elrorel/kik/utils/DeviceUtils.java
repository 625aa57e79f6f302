// Stand-in for the video SDK's device helpers: the device model and the phone's IMEI (none here).
package com.elrorel.kik.utils;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getImei() {
        return null;
    }

    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
