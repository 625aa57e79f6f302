/*
 * Options screen contract that adds an apply action, three enabled-state streams, a query stream
 * and toggle-on and toggle-off callbacks to the search and lifecycle contracts.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface ChatOptionsViewModel extends SearchableViewModel, ComponentLifecycle {

    void apply();

    Observable<Boolean> getFirstEnabledObservable();

    Observable<Boolean> getSecondEnabledObservable();

    Observable<Boolean> getThirdEnabledObservable();

    Observable<String> getQueryObservable();

    rx.functions.Action1<Boolean> getOnToggleOn();

    rx.functions.Action1<Boolean> getOnToggleOff();

}
