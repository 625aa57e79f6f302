/*
 * Gives the current Unix time in whole seconds; milliseconds are dropped, so 1999 ms gives 1.
 */
package com.instabug.library.util;

public final class InstabugDateFormatter {

    public static long getCurrentUTCTimeStampInSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
