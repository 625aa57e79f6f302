/*
 * Search bar state holder: it merges four inputs into three visibility subjects that the view
 * observes. The inputs are whether the search bar is entered, the current query, loading and
 * has-results. Each input stream is seeded with a starting value, so combineLatest fires at once
 * on attach. SearchStateCombiner computes the flags and writes them into the package-visible
 * subjects. The bar's enter and exit callbacks feed searchRequested, cancelSearch defers to the
 * listener, attach opens the combined subscription and detach closes it.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import com.fenterex.components.CoreComponent;

import lynx.stock.chat.view.AnimatingSearchBarLayout;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class PublicGroupSearchStateViewModel extends BaseViewModel implements AnimatingSearchBarLayout.SearchStateListener, IPublicGroupSearchBarViewModel {
    /**
     * These subjects are package-private so that SearchStateCombiner can push into them. Each
     * starts false, so observers see hidden views before the first combination.
     */
    final rx.subjects.BehaviorSubject<Boolean> showSearchResults;
    final rx.subjects.BehaviorSubject<Boolean> showLoading;
    final rx.subjects.BehaviorSubject<Boolean> showNoResults;
    private final Observable<IPublicGroupSearchViewModel.SearchQuery> queryStream;
    private final Observable<Boolean> loadingStream;
    private final Observable<Boolean> hasResultsStream;
    private final rx.subjects.BehaviorSubject<Boolean> searchRequested = rx.subjects.BehaviorSubject.create(false);
    private final SearchListener listener;
    private rx.Subscription subscription;

    public PublicGroupSearchStateViewModel(Observable<IPublicGroupSearchViewModel.SearchQuery> queryStream,
                                           Observable<Boolean> loadingStream,
                                           Observable<Boolean> hasResultsStream,
                                           SearchListener listener) {

        this.showSearchResults = rx.subjects.BehaviorSubject.create(false);
        this.showLoading = rx.subjects.BehaviorSubject.create(false);
        this.showNoResults = rx.subjects.BehaviorSubject.create(false);

        this.listener = listener;
        // Seeding matters: combineLatest emits nothing until every source has emitted. Without
        // these seeds, the flags would stay at their initial false until all three upstreams
        // produced a value.
        this.queryStream = queryStream.startWith(new IPublicGroupSearchViewModel.SearchQuery("", false));
        this.loadingStream = loadingStream.startWith(false);
        this.hasResultsStream = hasResultsStream.startWith(false);
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        subscription = Observable.combineLatest(this.searchRequested,
                this.queryStream,
                this.loadingStream,
                this.hasResultsStream,
                SearchStateCombiner.create(this)).subscribe();
    }

    @Override
    public void detach() {
        super.detach();
        // The null check covers detach without a prior attach.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public Observable<Boolean> isSearchVisible() {
        return this.showSearchResults;
    }

    @Override
    public Observable<Boolean> isLoadingVisible() {
        return this.showLoading;
    }

    @Override
    public Observable<Boolean> isNoResultsVisible() {
        return this.showNoResults;
    }

    @Override
    public void onSearchEntered() {
        this.searchRequested.onNext(true);
    }

    @Override
    public void onSearchExited(String s) {
        this.searchRequested.onNext(false);
    }

    @Override
    public void cancelSearch() {
        // Cancelling hands over to the listener, which searches again; no visibility subject changes here.
        this.listener.onRefresh();
    }

    public interface SearchListener {
        public void onRefresh();
    }
}
