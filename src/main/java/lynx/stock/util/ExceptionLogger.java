package lynx.stock.util;

/**
 * Logs an error that the app recovers from.
 */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void logThrowable(Throwable throwable) {
        ErrorLogger.logThrowable(throwable);
    }
}
