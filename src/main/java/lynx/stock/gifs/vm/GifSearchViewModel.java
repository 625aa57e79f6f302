package lynx.stock.gifs.vm;

import rx.Observable;

/** The GIF tray's search bar (GifWidgetSearchBarBinding, GifSearchImeEditText). */
public interface GifSearchViewModel {
  Observable<String> query();

  Observable<String> text();

  Observable<String> hint();

  Observable<Boolean> focused();

  Observable<Integer> selection();

  /** A tap on the search text, the empty view or the retry view: opens the search. */
  void onClick();

  void clearSearch();

  void setQuery(String query);

  void setFocused(boolean focused);
}
