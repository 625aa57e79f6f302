package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.widget.GifTrayPage;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * The GIF tray widget; its fields are filled by GifWidgetViewModel_MembersInjector. It decides which
 * of the tray's lists and bars show, from the selected page, whether a search is open, and the
 * loading and empty states of the page on screen.
 */
public class GifWidgetViewModel implements GifTrayTabsViewModel {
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
  private Subscription pageStates;

  /** The tab bar's page listener (GifTrayPageViewModel). */
  public void onPageSelected(GifTrayPage selected) {
    page.onNext(selected);
  }

  public void setSearching(boolean open) {
    searching.onNext(open);
  }

  /** Follows the loading and empty states of the page now on screen. */
  public void watchPage(AbstractGifPageViewModel<?, ?> shown) {
    if (pageStates != null) {
      pageStates.unsubscribe();
    }
    pageStates = Observable.combineLatest(shown.isLoading(), shown.empty(), (l, e) -> new boolean[] {l, e})
        .subscribe(states -> {
          loading.onNext(states[0]);
          empty.onNext(states[1]);
        });
  }

  private Observable<Boolean> pageHidden(GifTrayPage which) {
    return Observable.combineLatest(page, searching, (p, s) -> s || p != which).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> emojiListHidden() {
    return pageHidden(GifTrayPage.EMOJI);
  }

  @Override
  public Observable<Boolean> trendingListHidden() {
    return pageHidden(GifTrayPage.TRENDING);
  }

  @Override
  public Observable<Boolean> searchResultsHidden() {
    return searching.map(s -> !s).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> searchBarHidden() {
    return searching.map(s -> !s).distinctUntilChanged();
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
  public Observable<Boolean> searchTextHidden() {
    return searching.distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> loadingHidden() {
    return loading.map(l -> !l).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> emptyViewHidden() {
    return Observable.combineLatest(loading, empty, (l, e) -> l || !e).distinctUntilChanged();
  }

  @Override
  public Observable<Boolean> favouritesTabVisible() {
    return Observable.just(true);
  }

  @Override
  public Observable<Boolean> observeVisible() {
    return Observable.combineLatest(page, searching, (p, s) -> s || p == GifTrayPage.TRENDING).distinctUntilChanged();
  }
}
