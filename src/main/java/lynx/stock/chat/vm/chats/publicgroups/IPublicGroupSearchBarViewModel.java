/*
 * Search bar state: three observable visibility flags for results, loading and no results, plus a
 * cancel action.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import lynx.stock.chat.vm.ComponentLifecycle;

import rx.Observable;

public interface IPublicGroupSearchBarViewModel extends ComponentLifecycle {
    public Observable<Boolean> isSearchVisible();
    public Observable<Boolean> isLoadingVisible();
    public Observable<Boolean> isNoResultsVisible();
    public void cancelSearch();
}
