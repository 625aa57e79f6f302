package com.fenterex.sdkutils;

import android.os.Build;

/**
 * Compares the device's API level with a given one.
 */
public final class SdkVersion
{
    /** The level from which a 270 degree display rotation needs the tooltip offset. */
    public static final int ROTATION_OFFSET_LEVEL = Build.VERSION_CODES.JELLY_BEAN_MR2;

    private SdkVersion()
    {
    }

    public static boolean isAtLeast(int level)
    {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean isAtMost(int level)
    {
        return Build.VERSION.SDK_INT <= level;
    }

    public static boolean isBelow(int level)
    {
        return Build.VERSION.SDK_INT < level;
    }

    public static boolean isOlderThan(int level)
    {
        return isBelow(level);
    }

    public static boolean isExactly(int level)
    {
        return Build.VERSION.SDK_INT == level;
    }
}
