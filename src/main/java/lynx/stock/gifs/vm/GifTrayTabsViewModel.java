package lynx.stock.gifs.vm;

import rx.Observable;

/**
 * The GIF tray as GifWidgetBinding lays it out: which of its lists, bars and states show. The
 * binding shows a view while its observable gives true (bindGoneVisibility).
 */
public interface GifTrayTabsViewModel {
  Observable<Boolean> emojiListVisible();

  Observable<Boolean> trendingListVisible();

  Observable<Boolean> searchResultsVisible();

  Observable<Boolean> searchBarVisible();

  Observable<Integer> searchBarPaddingBottom();

  Observable<String> searchText();

  Observable<Boolean> searchTextVisible();

  Observable<Boolean> loadingVisible();

  Observable<Boolean> emptyViewVisible();

  Observable<Boolean> favouritesTabVisible();

  /** Whether the attribution bar shows. */
  Observable<Boolean> observeVisible();
}
