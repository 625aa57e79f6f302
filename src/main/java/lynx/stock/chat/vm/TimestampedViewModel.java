package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Adds two streams to ComponentLifecycle: Long timestamps and Boolean flag states.
 */
public interface TimestampedViewModel extends ComponentLifecycle {

    Observable<Long> getTimestamps();

    Observable<Boolean> getFlagStates();


    /** Whole days since the first timestamp (the sign-up). */
    default Observable<Long> daysOnKik() {
        return getTimestamps().map(since -> since == null ? 0L : java.util.concurrent.TimeUnit.MILLISECONDS.toDays(Math.max(0L, System.currentTimeMillis() - since)));
    }

    /** Whether the days row shows (the binding hands it to bindGoneVisibility): once a sign-up time is known. */
    default Observable<Boolean> daysOnKikVisible() {
        return getTimestamps().map(since -> since != null && since > 0L);
    }
}
