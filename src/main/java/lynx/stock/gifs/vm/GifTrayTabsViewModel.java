package lynx.stock.gifs.vm;

import rx.Observable;

/**
 * The GIF tray as GifWidgetBinding lays it out: which of its lists, bars and states show. The
 * binding shows a view while its observable gives true (bindGoneVisibility), the "Hidden" names
 * notwithstanding.
 */
public interface GifTrayTabsViewModel {
  Observable<Boolean> emojiListHidden();

  Observable<Boolean> trendingListHidden();

  Observable<Boolean> searchResultsHidden();

  Observable<Boolean> searchBarHidden();

  Observable<Integer> searchBarPaddingBottom();

  Observable<String> searchText();

  Observable<Boolean> searchTextHidden();

  Observable<Boolean> loadingHidden();

  Observable<Boolean> emptyViewHidden();

  Observable<Boolean> favouritesTabVisible();

  /** Whether the attribution bar shows. */
  Observable<Boolean> observeVisible();
}
