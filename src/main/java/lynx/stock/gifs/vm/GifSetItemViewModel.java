package lynx.stock.gifs.vm;

/** A featured GIF set's cell (GifSetListItemBinding): its title, and a tap searches for the set. */
public interface GifSetItemViewModel extends GifCellViewModel {
  void onItemClicked();

  long getStableId();

  boolean isFeatured();

  String getName();

  @Override
  default long getId() {
    return getStableId();
  }

  default String title() {
    return getName();
  }
}
