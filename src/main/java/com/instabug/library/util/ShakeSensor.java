/*
 * Listens to the accelerometer between start and stop, turns each reading into a force in g, and
 * calls the listener when two readings over the threshold fall within 500 ms. lastPeak carries the
 * time of the first such reading between calls, with 0 meaning none is pending.
 */
package com.instabug.library.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake: an acceleration of more than the threshold (in hundredths of g, 250 by
 * default) twice within half a second.
 */
public final class ShakeSensor implements SensorEventListener {

    public interface OnShakeListener {
        void onShakeDetected();
    }

    private final SensorManager sensorManager;
    private final OnShakeListener listener;
    private int threshold = 250;
    private long lastPeak;

    public ShakeSensor(Context context, OnShakeListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public final void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public final void stop() {
        sensorManager.unregisterListener(this);
    }

    public final void setSensitivity(int sensitivity) {
        threshold = sensitivity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Readings are in m/s², so dividing by gravity gives g; at rest the force is about 1,
        // which becomes 100 against the default threshold of 250.
        double force = Math.sqrt(gx * gx + gy * gy + gz * gz);
        if (force * 100 > threshold) {
            long now = System.currentTimeMillis();
            if (lastPeak != 0 && now - lastPeak <= 500) {
                // Resetting to 0 after a shake makes the next strong reading start a new pair
                // rather than fire again at once.
                lastPeak = 0;
                listener.onShakeDetected();
            } else {
                lastPeak = now;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
