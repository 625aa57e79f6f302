package lynx.stock.notifications;

/**
 * Vibration patterns for notifications, in the form NotificationCompat.Builder.setVibrate takes:
 * off and on durations in milliseconds, starting with a delay.
 */
public final class VibrationPatterns {

    static final long[] SILENT = {0L};
    static final long[] MESSAGE = {0L, 250L, 250L, 250L};
    static final long[] ONGOING = {0L, 150L};

    private VibrationPatterns() {
    }

    /**
     * No vibration unless vibrate is set; an ongoing notification (a running call) buzzes once,
     * anything else twice.
     */
    public static long[] getVibrationPattern(boolean vibrate, boolean ongoing) {
        long[] pattern = !vibrate ? SILENT : ongoing ? ONGOING : MESSAGE;
        return pattern.clone();
    }
}
