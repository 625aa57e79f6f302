package lynx.stock.gifs.vm;

/** The GIF tray's trending page: the results of an empty search. */
public interface TrendingListViewModel extends GifListViewModel<GifListItemViewModel> {
}
