package kik.core.util;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Clock helpers. Server time is the local clock corrected by the offset last learned from the
 * server (zero until one is set).
 */
public final class TimeUtils {
    private static volatile long serverOffset;

    private TimeUtils() {
    }

    /** The local clock in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }

    public static long getCurrentTime() {
        return now();
    }

    /** Records the server's clock, as seen now, so that server times can be computed. */
    public static void setServerTime(long serverMillis) {
        serverOffset = serverMillis - now();
    }

    public static long getServerTime() {
        return toServerTime(now());
    }

    /** A local clock reading converted to server time. */
    public static long toServerTime(long localMillis) {
        return localMillis + serverOffset;
    }

    /** A server time in milliseconds converted to the local clock. */
    public static long convertMillis(long serverMillis) {
        return serverMillis - serverOffset;
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static Date toDate(com.google.protobuf.Timestamp timestamp) {
        return new Date(timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1000000);
    }

    /** Whole days from the given time to now. */
    public static long daysSince(long millis) {
        return TimeUnit.MILLISECONDS.toDays(now() - millis);
    }
}
