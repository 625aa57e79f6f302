package com.fenterex.clientmetrics.timing;

/**
 * Supplies timestamps.
 */
public interface TimestampSource {

    /**
     * @return A snapshot timestamp
     */
    long timestamp();

}
