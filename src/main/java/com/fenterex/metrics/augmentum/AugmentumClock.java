package com.fenterex.metrics.augmentum;

/**
 * The two clocks a metric event is stamped with.
 */
public interface AugmentumClock
{
    long getDeviceTime();

    long getServerTime();
}
