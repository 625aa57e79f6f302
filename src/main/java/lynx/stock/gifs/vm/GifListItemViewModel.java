package lynx.stock.gifs.vm;

import android.graphics.Point;

/** A search or trending result's cell (GifListItemBinding): a tap picks the GIF. */
public interface GifListItemViewModel extends GifCellViewModel {
  void onItemClicked();

  /** The GIF's size in pixels, so the cell keeps its aspect ratio before it loads. */
  Point measuredSize();
}
