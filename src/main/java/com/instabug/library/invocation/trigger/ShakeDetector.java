/*
 * Adapts a ShakeSensor to the detector's start/stop lifecycle and calls the invoker with an empty
 * Uri array on each detected shake.
 */
package com.instabug.library.invocation.trigger;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.invocation.Invoker;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.ShakeSensor;

/**
 * Responsible for invoking the SDK if a shake is detected.
 */
public final class ShakeDetector implements InputDetector<Void>, ShakeSensor.OnShakeListener {

    private Invoker invoker;
    private ShakeSensor sensor;

    public ShakeDetector(Context ctx, Invoker invoker) {
        this.invoker = invoker;
        // The detector registers itself as the sensor's listener, so onShakeDetected is its only
        // path to the invoker.
        sensor = new ShakeSensor(ctx, this);
    }

    @Override
    public final void start() {
        sensor.start();
    }

    @Override
    public final void stop() {
        sensor.stop();
    }

    @Override
    public final void onShakeDetected() {
        InstabugSDKLogger.d(this, "Shake detected, invoking SDK");
        invoker.invoke(new Uri[0]);
    }

    /**
     * Passed straight to the sensor, so its range and meaning come from ShakeSensor.
     */
    public final void setSensitivity(int sensitivity) {
        sensor.setSensitivity(sensitivity);
    }
}
