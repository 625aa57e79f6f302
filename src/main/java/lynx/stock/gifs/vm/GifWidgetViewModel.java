/*
 * Coordinates the GIF tray. It owns the tab bar, the emoji list and the search results, and
 * derives its visibility flags from two subjects: the selected page and whether a search is open.
 * On attach it feeds the search bar's queries into searches, the bar's active state into the
 * searching flag, and the loading and empty states of the page on screen into its own flags.
 * detach undoes this. The trending page and the search bar are passed in, and are neither attached
 * nor detached here.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gifs.api.GifApiProvider;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.widget.GifTrayPage;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * The GIF tray widget; its fields are filled by GifWidgetViewModel_MembersInjector. It decides which
 * of the tray's lists and bars show, from the selected page, whether a search is open, and the
 * loading and empty states of the page on screen. It makes the tray's tab bar, emoji list and search
 * results (GifWidgetBinding variables 20, 6, 17; itself is 14): a query typed or an emoji tapped
 * searches, and a picked result goes to the tray's item listener as a trending one does.
 */
public class GifWidgetViewModel extends BaseViewModel implements GifTrayTabsViewModel {
  @Inject
  protected GifWidgetResourceProvider widgetResourceProvider;
  @Inject
  protected Resources resources;
  @Inject
  protected ICommunication communication;
  @Inject
  protected Mixpanel mixpanel;
  @Inject
  protected RosterStore rosterStore;
  @Inject
  protected ExperimentManager experimentManager;
  @Inject
  protected JoinGifTrayHelper joinGifTrayHelper;

  private final BehaviorSubject<GifTrayPage> page = BehaviorSubject.create(GifTrayPage.TRENDING);
  private final BehaviorSubject<Boolean> searching = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> empty = BehaviorSubject.create(false);
  /**
   * Follows the page on screen. It is replaced on each page change and is not added to
   * getSubscriptions, so watchPage and detach unsubscribe it by hand.
   */
  private Subscription pageStates;

  private final GifTrendingResultsViewModel trending;
  private final GifSearchBarViewModel searchBar;
  /**
   * Tab selections come back through onPageSelected into the page subject.
   */
  private final GifTrayPageViewModel tabs = new GifTrayPageViewModel(this::onPageSelected);
  private final GifEmojiListViewModel emojiList;
  private final GifSearchResultsViewModel searchResults;

  public GifWidgetViewModel(GifTrendingResultsViewModel trending, GifSearchBarViewModel searchBar,
                            rx.functions.Action1<GifListItemViewModel> itemListener) {
    this.trending = trending;
    this.searchBar = searchBar;
    // A tapped emoji becomes the search bar's query, which the query subscription made in attach
    // turns into a search.
    this.emojiList = new GifEmojiListViewModel(searchBar::setQuery);
    // The results get their own GifApiProvider and no chat callback or scroll listener; a picked
    // result goes to the same itemListener as a trending one.
    this.searchResults = new GifSearchResultsViewModel(new GifApiProvider(), null, itemListener, null);
  }

  @Override
  public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
    super.attach(coreComponent, viewModelHost);
    coreComponent.injectGifWidgetViewModel(this);
    tabs.attach(coreComponent, viewModelHost);
    emojiList.attach(coreComponent, viewModelHost);
    searchResults.attach(coreComponent, viewModelHost);
    // skip(1) drops the value the bar's query replays on subscribing, and empty queries are
    // filtered out. Typing "cat" searches for "cat", but clearing the bar starts no search, so the
    // last results stay.
    getSubscriptions().add(searchBar.query().skip(1).filter(q -> !q.isEmpty()).subscribe(searchResults::search));
    getSubscriptions().add(searchBar.active().subscribe(this::setSearching));
    // Picks the page whose states drive the loading and empty flags: the search results while
    // searching, trending on the trending tab, and null for any other tab. distinctUntilChanged
    // keeps page changes that map to the same target, such as two tabs that both give null, from
    // subscribing again.
    getSubscriptions().add(Observable.combineLatest(page, searching, (p, s) -> s ? searchResults : p == GifTrayPage.TRENDING ? trending : null)
        .distinctUntilChanged().subscribe(this::watchPage));
    // Selects trending on the tab bar, matching the page subject's starting value.
    tabs.selectPage(GifTrayPage.TRENDING);
  }

  @Override
  public void detach() {
    // pageStates is not in getSubscriptions, so it has to be stopped here.
    if (pageStates != null) {
      pageStates.unsubscribe();
    }
    tabs.detach();
    emojiList.detach();
    searchResults.detach();
    super.detach();
  }

  public GifTrayPageViewModel getTabs() {
    return tabs;
  }

  public GifEmojiListViewModel getEmojiList() {
    return emojiList;
  }

  public GifSearchResultsViewModel getSearchResults() {
    return searchResults;
  }

  /** The tab bar's page listener (GifTrayPageViewModel). */
  public void onPageSelected(GifTrayPage selected) {
    page.onNext(selected);
  }

  public void setSearching(boolean open) {
    searching.onNext(open);
  }

  /** Follows the loading and empty states of the page now on screen (none: neither shows). */
  public void watchPage(AbstractGifPageViewModel<?, ?> shown) {
    // The previous page's subscription is dropped first, so only the page now shown writes the
    // loading and empty flags.
    if (pageStates != null) {
      pageStates.unsubscribe();
    }
    if (shown == null) {
      loading.onNext(false);
      empty.onNext(false);
      return;
    }
    // combineLatest emits only after both of the page's observables have given a value; until then
    // the flags keep the previous page's values. The array holds loading at index 0 and empty at
    // index 1.
    pageStates = Observable.combineLatest(shown.isLoading(), shown.empty(), (l, e) -> new boolean[] {l, e})
        .subscribe(states -> {
          loading.onNext(states[0]);
          empty.onNext(states[1]);
        });
  }

  // The binding shows each view while its observable gives true (BindingAdapters.bindGoneVisibility).
  private Observable<Boolean> pageShown(GifTrayPage which) {
    // True only while no search is open and which is selected, so an open search hides both the
    // emoji and trending lists.
    return Observable.combineLatest(page, searching, (p, s) -> !s && p == which).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> emojiListVisible() {
    return pageShown(GifTrayPage.EMOJI);
  }

  @Override
  public Observable<Boolean> trendingListVisible() {
    return pageShown(GifTrayPage.TRENDING);
  }

  @Override
  public Observable<Boolean> searchResultsVisible() {
    return searching.distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> searchBarVisible() {
    // The bar and the results show together while a search is open; otherwise searchTextVisible
    // shows the hint text in their place.
    return searching.distinctUntilChanged();
  }

  @Override
  public Observable<Integer> searchBarPaddingBottom() {
    return Observable.just(0);
  }

  @Override
  public Observable<String> searchText() {
    return Observable.just(resources != null ? resources.getString(lynx.stock.R.string.gif_search_hint) : "");
  }

  @Override
  public Observable<Boolean> searchTextVisible() {
    return searching.map(s -> !s).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> loadingVisible() {
    return loading.distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> emptyViewVisible() {
    // The empty view stays hidden while loading: loading true and empty true gives false, and it
    // appears only once the load ends with no results.
    return Observable.combineLatest(loading, empty, (l, e) -> !l && e).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> favouritesTabVisible() {
    return Observable.just(true);
  }

  @Override
  public Observable<Boolean> observeVisible() {
    // Shown on the trending tab or while a search is open, the two cases in which watchPage
    // follows a results page.
    return Observable.combineLatest(page, searching, (p, s) -> s || p == GifTrayPage.TRENDING).distinctUntilChanged();
  }
}
