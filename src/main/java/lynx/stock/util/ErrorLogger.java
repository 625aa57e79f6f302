/*
 * Routes throwables by build kind: in a debug build, as DeviceUtils.isDebugBuild reports, they are
 * printed or rethrown; otherwise they go to Crashlytics as non-fatal exceptions. ThrowableReporter
 * lets core code reach reportOrThrow through the ErrorReporter interface.
 */
package lynx.stock.util;

import kik.core.util.ErrorReporter;

public final class ErrorLogger {

    public static void logThrowable(Throwable throwable) {
        if (throwable == null) return;
        if (DeviceUtils.isDebugBuild()) {
            throwable.printStackTrace();
        }
        else {
            com.crashlytics.android.Crashlytics.getInstance().core.logException(throwable);
        }
    }

    /**
     * Unlike the throwable methods, messages go to the Crashlytics log in every build.
     */
    public static void logMessage(String message) {
        if (message == null) return;
        com.crashlytics.android.Crashlytics.getInstance().core.log(message);
    }

    public static void logIfDebug(Throwable throwable) {
        if (throwable == null) return;
        if (DeviceUtils.isDebugBuild()) {
            throwable.printStackTrace();
        }
    }

    /**
     * In debug builds the throwable is wrapped in a RuntimeException and thrown, so the caller's
     * flow stops; in release builds the method returns normally.
     */
    public static void reportOrThrow(Throwable throwable) {
        if (DeviceUtils.isDebugBuild()) {
            throw new RuntimeException(throwable);
        }
        else {
            com.crashlytics.android.Crashlytics.getInstance().core.logException(throwable);
        }
    }

    public static void throwIfDebug(Throwable throwable) {
        if (DeviceUtils.isDebugBuild()) {
            throw new RuntimeException(throwable);
        }
    }

    public static void printIfDebug(Throwable throwable) {
        if (DeviceUtils.isDebugBuild()) {
            throwable.printStackTrace();
        }
    }

    public static final class ThrowableReporter implements ErrorReporter {

        @Override
        public final void report(Throwable throwable) {
            ErrorLogger.reportOrThrow(throwable);
        }
    }
}
