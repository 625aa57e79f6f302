/*
 * Contract for a media tray model: start, stop and reset calls, expand and collapse with
 * isExpanded, a presenter setter, Observable streams for visible, enabled, loading, empty, error
 * and count, and callbacks for when the tray is shown, hidden or closed.
 */
package lynx.stock.chat.vm;

import lynx.stock.chat.presentation.MediaTrayPresenter;

import rx.Observable;

public interface MediaTrayViewModel extends ComponentLifecycle {

    void start();

    void setPresenter(MediaTrayPresenter presenter);

    void stop();

    void reset();

    void expand();

    void collapse();

    Observable<Boolean> getVisibleObservable();

    Observable<Boolean> getEnabledObservable();

    Observable<Boolean> getLoadingObservable();

    Observable<Boolean> getEmptyObservable();

    Observable<Integer> getCountObservable();

    void onTrayShown();

    void onTrayHidden();

    Observable<Boolean> getErrorObservable();

    void onTrayClosed();

    boolean isExpanded();

}
