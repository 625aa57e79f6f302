/*
 * Search contract: the current query and a way to clear it, open and close callbacks, a text
 * stream and two flag streams.
 */
package lynx.stock.chat.vm;

import rx.Observable;

public interface SearchableViewModel {

    String getQuery();

    Observable<Boolean> getFirstFlagObservable();

    Observable<String> getTextObservable();

    Observable<Boolean> getSecondFlagObservable();

    void clearQuery();

    void onSearchOpen();

    void onSearchClose();
}
