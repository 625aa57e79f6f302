package com.fenterex.sdkutils;

/**
 * The device's wall clock, in milliseconds.
 */
public final class DeviceTime
{
    private DeviceTime()
    {
    }

    public static long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }
}
