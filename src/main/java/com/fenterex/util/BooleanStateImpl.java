package com.fenterex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import kik.core.interfaces.BooleanState;

/**
 * The device state that media playback rests on: whether the device is online on a network that
 * isn't metered, and whether it saves power.
 */
public class BooleanStateImpl implements BooleanState
{
    private final Context context;

    public BooleanStateImpl(Context context)
    {
        this.context = context;
    }

    @Override
    public boolean isOnUnmeteredNetwork()
    {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected() && !connectivity.isActiveNetworkMetered();
    }

    @Override
    public boolean isPowerSaveMode()
    {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isPowerSaveMode();
    }
}
