package lynx.stock.util;

import java.util.concurrent.TimeUnit;

import kik.core.interfaces.LocalStorage;
import kik.core.util.TimeUtils;

/**
 * Numbers for reminder and tooltip timing, where -1 stands for "unknown".
 */
public final class ReminderUtils {

    /** Preference holding the time between two address book reminders, in milliseconds. */
    public static final String REMINDER_INTERVAL_KEY = "kik.abm_reminder_interval";
    static final long DEFAULT_REMINDER_INTERVAL = TimeUnit.DAYS.toMillis(3);

    private ReminderUtils() {
    }

    /** A whole number written in text, or -1 when there is none. */
    public static int parseNumber(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static long getReminderInterval(LocalStorage preferences) {
        Long interval = preferences.getLongValue(REMINDER_INTERVAL_KEY);
        return interval == null || interval <= 0 ? DEFAULT_REMINDER_INTERVAL : interval;
    }

    /** Milliseconds since the given time, or -1 when the time is not known (null or 0). */
    public static long elapsedSince(Long time) {
        if (time == null || time <= 0) {
            return -1L;
        }
        return Math.max(0L, TimeUtils.now() - time);
    }
}
