/*
 * Stateless singleton Rx mapper from the active tray page to the featured tab icon. It gives
 * ic_featured_on for FEATURED and ic_featured_off for any other value, null included.
 */
package lynx.stock.gifs.vm;

import lynx.stock.widget.GifTrayPage;

final class FeaturedTabIconMapper implements rx.functions.Func1 {
  private static final FeaturedTabIconMapper INSTANCE = new FeaturedTabIconMapper();

  @Override
  public final Object call(Object activeTab) {
    return activeTab == GifTrayPage.FEATURED ? lynx.stock.R.drawable.ic_featured_on : lynx.stock.R.drawable.ic_featured_off;
  }

  private FeaturedTabIconMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
}
