/*
 * Rx action bound to a search-results view model and a list position. When an item reports its
 * first-frame drawable, this stores it in that view model's drawable cache.
 */
package lynx.stock.gifs.vm;

import android.graphics.drawable.Drawable;

final class GifResultDrawableCallback implements rx.functions.Action1 {
  private final GifSearchResultsViewModel viewModel;
  private final int position;

  private GifResultDrawableCallback(GifSearchResultsViewModel viewModel, int position) {
    this.viewModel = viewModel;
    this.position = position;
  }

  public static rx.functions.Action1 create(GifSearchResultsViewModel viewModel, int position) {
    return new GifResultDrawableCallback(viewModel, position);
  }

  @Override
  public final void call(Object drawable) {
    // The key is looked up at call time. If the results changed since this action was created, the
    // drawable is filed under whichever gif now holds the position.
    viewModel.cacheDrawable(position, (Drawable) drawable);
  }
}
