package kik.core.interfaces;

import rx.Observable;

/*
 * Source of the latest known timestamp.
 */
public interface TimestampSource {
    long getTimestamp();

    void setTimestamp(long timestamp);

    Observable<Long> getTimestampEvents();
}
