package lynx.stock.gifs.vm;

/** The GIF tray's search results page. */
public interface SearchResultViewModel extends GifListViewModel<GifListItemViewModel> {
  void search(String query);
}
