package lynx.stock.chat.vm;

import rx.Observable;

/**
 * Adds two streams to ComponentLifecycle: Long timestamps and Boolean flag states.
 */
public interface TimestampedViewModel extends ComponentLifecycle {

    Observable<Long> getTimestamps();

    Observable<Boolean> getFlagStates();

}
